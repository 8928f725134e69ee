/*
 * Runs as a bound media browser service that, on creation, routes media button, Bluetooth headset
 * connection, becoming-noisy and wired headset plug broadcasts to a MediaButtonReceiver. The
 * receiver's HeadsetPlugListener then switches the speakerphone. On Android 8.0 and later the
 * service also puts itself in the foreground at creation. The listener changes routing only while
 * GlobalViewModel's leaveTheRoom value is true. onDestroy unregisters the receiver and resets
 * audio through MediaButtonReceiver.unregisterAudioManager, and binding hands out a ServiceHelp
 * binder that returns the service instance.
 */
package com.zalderix.walkietalkie.base.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.media.MediaBrowserService;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.umeng.R;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

import java.util.List;

public class BtLisService extends MediaBrowserService {

    /**
     * Returned from onBind for every intent, including media browser binds, so a client in the
     * same process can cast the IBinder to ServiceHelp and call getMainService.
     */
    private ServiceHelp mHelper = new ServiceHelp();

    public class ServiceHelp extends Binder {
        public BtLisService getMainService() {
            return BtLisService.this;
        }
    }

    /**
     * Set in onCreate and read by startService and onDestroy; onDestroy passes it to
     * unregisterReceiver, so it must have been registered by then.
     */
    private MediaButtonReceiver mediaButtonReceiver;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("BtLisService", "BtLisService__onCreate");
        // Notification channels and this foreground start apply only from API 26. A service
        // started with startForegroundService must call startForeground soon after, or the system
        // stops it with an error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "CHANNEL_ID_STRING";
            String CHANNEL_ONE_NAME = getString(R.string.app_name);
            NotificationChannel notificationChannel = null;

            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .build();
            startForeground(1, notification);
        }
        Log.e("aasdasdasf","BtLisService__onCreate"+ (mediaButtonReceiver==null));

        // The receiver sends true for a Bluetooth headset connect or a wired headset unplug, and
        // false for a Bluetooth disconnect or a wired plug.
        mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
            @Override
            public void onHeadsetPlug(boolean headsetPlugged) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // The mode is reset to MODE_NORMAL on every event, before any permission or room
                // check.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (headsetPlugged) {
                    BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                    // Without the BLUETOOTH permission, the true case does nothing beyond
                    // resetting the mode.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // Routing changes only while leaveTheRoom holds true; when it is false,
                        // the event is dropped here.
                        if (!GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())
                            return;

                        // Example: a wired headset is unplugged with no Bluetooth headset present,
                        // so the state is DISCONNECTED and the speaker turns on; with a connected
                        // Bluetooth headset, the speaker is turned off instead.
                        if (BluetoothHeadset.STATE_CONNECTED == mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {//如果蓝牙耳机已连接
                            Log.e("aasdasdasf","onHeadsetPlug_STATE_DISCONNECTED++++\u84dd\u7259\u8bbe\u5907\u8f93\u51fa"+audioManager.isMicrophoneMute());
                            audioManager.setSpeakerphoneOn(false);
                        } else if (mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                            Log.e("aasdasdasf","onHeadsetPlug_STATE_DISCONNECTED++++\u5916\u653e");
                            audioManager.setSpeakerphoneOn(true);
                        } else {
                            // Connecting and disconnecting states also fall back to the speaker.
                            audioManager.setSpeakerphoneOn(true);
                            Log.e("aasdasdasf","onHeadsetPlug++++\u5916\u653e");
                        }
                    }
                } else {
                        // Same room check as above; the false case needs no Bluetooth permission.
                        if (!GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())
                            return;
                        audioManager.setSpeakerphoneOn(false);
                        Log.e("aasdasdasf", "sssssssssssddddd\u8033\u673a\u8f93\u51faddddd");
                }
            }

        });

        // All four broadcast kinds reach the same receiver; becoming-noisy matches none of its
        // handlers and is only logged there.
        IntentFilter headSetFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
        headSetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        headSetFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        headSetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Integer.MAX_VALUE priority puts this receiver first among receivers of an ordered
        // broadcast.
        headSetFilter.setPriority(Integer.MAX_VALUE);
        Log.e("aasdasdasf", "\u5e7f\u64ad\u88ab\u6ce8\u518c");
        registerReceiver(mediaButtonReceiver, headSetFilter);
        // After the dynamic registration, the media session is built and the speaker routing is
        // set from the devices already connected.
        MediaButtonReceiver.register(this);
        MediaButtonReceiver.registerAudioManager(this);
        Log.e("aasdasdasf", "\u5e7f\u64ad\u88ab\u6ce8\u518c2");

    }

    @Override
    public ComponentName startService(Intent service) {
        Log.e("aasdasdasf", "BtLisService__startService" );
        // startService is the Context method, so this runs when code calls startService on this
        // service object. It builds a receiver only when none is held, and that receiver's
        // listener only logs and changes no routing.
        if (mediaButtonReceiver==null) {
            mediaButtonReceiver = new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
                @Override
                public void onHeadsetPlug(boolean headsetPlugged) {
                    if (headsetPlugged) {
                        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH) ==
                                PackageManager.PERMISSION_GRANTED) {
                            if (BluetoothHeadset.STATE_CONNECTING == mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                                Log.e("aasdasdasf", "sssssssssssdddddddddd");
                            } else if (mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                                Log.e("aasdasdasf", "sssssssssssddddd\u5916\u653eddddd");
                            } else {
                                Log.e("aasdasdasf", "sssssssssssddddd\u5916\u653eddddd");
                            }
                        }
                    } else {
                        Log.e("aasdasdasf", "sssssssssssddddd\u8033\u673a\u8f93\u51faddddd");
                    }
                }

            });

            IntentFilter headSetFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
            headSetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

            headSetFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
            headSetFilter.addAction(Intent.ACTION_HEADSET_PLUG);

            headSetFilter.setPriority(Integer.MAX_VALUE);

            Log.e("aasdasdasf", "\u5e7f\u64ad\u88ab\u6ce8\u518c");
            registerReceiver(mediaButtonReceiver, headSetFilter);
            MediaButtonReceiver.register(this);
            MediaButtonReceiver.registerAudioManager(this);
            Log.e("aasdasdasf", "\u5e7f\u64ad\u88ab\u6ce8\u518c2");
        }
        return super.startService(service);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver set in onCreate; unregisterAudioManager then turns the speaker
        // off and removes the media button component registration.
        unregisterReceiver(mediaButtonReceiver);
        MediaButtonReceiver.unregisterAudioManager(this);
        try{
            Log.e("aasdasdasf", "\u5173\u95ed");
            // Passing false drops the foreground state but leaves the notification shown; any
            // exception is printed and destruction continues.
            stopForeground(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }



    @Override
    public MediaBrowserService.BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Returning null refuses a media browser connection, so no browsable content is offered.
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowser.MediaItem>> result) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mHelper;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("aasdasdasf", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
