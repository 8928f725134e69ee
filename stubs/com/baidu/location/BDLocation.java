/* Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

import java.util.List;

/**
 * One location result. The stand-in LocationClient fills the position, accuracy, bearing, speed,
 * altitude, time, type and coordinate type; it has no address, POI or carrier service, so those
 * parts stay null or 0 (getAddress() returns an Address whose parts are null).
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    String locTypeDescription;
    String coorType;
    double latitude;
    double longitude;
    float radius;
    float direction;
    /** km/h. */
    float speed;
    double altitude;
    boolean hasAltitude;
    int satelliteNumber;
    String time;

    BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public String getCoorType() {
        return coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** 0: no GPS accuracy information. */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** 0: carrier unknown. */
    public int getOperators() {
        return 0;
    }

    /** 0: indoor/outdoor state unknown. */
    public int getUserIndoorState() {
        return 0;
    }

    /** "yyyy-MM-dd HH:mm:ss" in local time. */
    public String getTime() {
        return time;
    }

    public Address getAddress() {
        return new Address(null, null, null, null, null, null);
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }
}
