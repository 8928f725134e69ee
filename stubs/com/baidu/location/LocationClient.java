/* Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A location client without Baidu's location service. start(), restart() and requestLocation()
 * each report at most one fix: the device's last known location from android.location's
 * LocationManager (the GPS provider first when the option opens GPS/GNSS, then the network
 * provider), posted to the registered listeners on the main thread. With no last known location,
 * or no permission to read it, nothing is reported. While started, an option's scan span of
 * 1000 ms or more (and not a single fix) brings the next fix at that span, as the SDK does. A fix
 * is converted from WGS84 to Baidu coordinates when the option asks for "bd09ll"; for any other
 * coordinate type it is reported as "wgs84".
 */
public final class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int foregroundNotificationId;
    private Notification foregroundNotification;
    /** The next fix of a started client whose option asks for one every scan span. */
    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (started) {
                reportLastKnownLocation();
                scheduleNext();
            }
        }
    };

    /** The real SDK refuses to build a client before consent; the stand-in only records it. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A null option is ignored and the previous one kept. The client keeps the object, so later changes to it count. */
    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        reportLastKnownLocation();
        scheduleNext();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(periodic);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix while started. */
    public void requestLocation() {
        if (started) {
            reportLastKnownLocation();
        }
    }

    /** There is no Wi-Fi hot-spot check here: returns false and sends no callback. */
    public boolean requestHotSpotState() {
        return false;
    }

    /** The stand-in runs no foreground service; the id and notification are only kept. */
    public void enableLocInForeground(int id, Notification notification) {
        foregroundNotificationId = id;
        foregroundNotification = notification;
    }

    /** Leaves the foreground mode that enableLocInForeground kept. */
    public void disableLocInForeground(boolean removeNotification) {
        foregroundNotificationId = 0;
        foregroundNotification = null;
    }

    public String getVersion() {
        return "stand-in";
    }

    private void scheduleNext() {
        mainHandler.removeCallbacks(periodic);
        if (option.scanSpan >= 1000 && !option.onceLocation) {
            mainHandler.postDelayed(periodic, option.scanSpan);
        }
    }

    private void reportLastKnownLocation() {
        Location last = lastKnownLocation();
        if (last == null) {
            return;
        }
        final BDLocation location = toBDLocation(last);
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            if (option.openGps || option.openGnss) {
                Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gps != null) {
                    return gps;
                }
            }
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private BDLocation toBDLocation(Location source) {
        BDLocation location = new BDLocation();
        boolean gps = LocationManager.GPS_PROVIDER.equals(source.getProvider());
        location.locType = gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.locTypeDescription = "last known location of the " + source.getProvider() + " provider";
        if ("bd09ll".equals(option.coorType)) {
            Point baidu = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84,
                    new Point(source.getLongitude(), source.getLatitude()));
            location.latitude = baidu.y;
            location.longitude = baidu.x;
            location.coorType = "bd09ll";
        } else {
            location.latitude = source.getLatitude();
            location.longitude = source.getLongitude();
            location.coorType = "wgs84";
        }
        location.radius = source.hasAccuracy() ? source.getAccuracy() : 0f;
        location.direction = source.hasBearing() ? source.getBearing() : 0f;
        location.speed = source.hasSpeed() ? source.getSpeed() * 3.6f : 0f;
        location.hasAltitude = source.hasAltitude();
        location.altitude = source.hasAltitude() ? source.getAltitude() : 0;
        if (source.getExtras() != null) {
            location.satelliteNumber = source.getExtras().getInt("satellites", 0);
        }
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(source.getTime()));
        return location;
    }
}
