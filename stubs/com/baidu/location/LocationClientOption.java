/* Stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

/** Location request settings, stored. The stand-in client reads the coordinate type, the GPS switches and the scan span. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public enum FirstLocType {
        ACCURACY_IN_FIRST_LOC
    }

    String coorType = "gcj02";
    int scanSpan;
    boolean onceLocation;
    boolean openGps;
    boolean openGnss;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    FirstLocType firstLocType;
    boolean needAddress;
    boolean needLocationDescribe;
    boolean needLocationPoiList;
    boolean needAltitude;
    boolean needDeviceDirect;
    boolean locationNotify;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException = true;
    boolean enableSimulateGps;
    boolean autoNotify;
    int autoNotifyMinTimeInterval;
    int autoNotifyMinDistance;
    int autoNotifySensitivity;

    /** "bd09ll", "bd09" or "gcj02". */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Interval between fixes in ms; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setFirstLocType(FirstLocType type) {
        this.firstLocType = type;
    }

    public void setIsNeedAddress(boolean need) {
        this.needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.needLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.needLocationPoiList = need;
    }

    public void setIsNeedAltitude(boolean need) {
        this.needAltitude = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        this.needDeviceDirect = need;
    }

    public void setLocationNotify(boolean notify) {
        this.locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        this.ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        this.ignoreCacheException = ignore;
    }

    public void setEnableSimulateGps(boolean enable) {
        this.enableSimulateGps = enable;
    }

    /** Report whenever the position changes, with default thresholds. */
    public void setOpenAutoNotifyMode() {
        this.autoNotify = true;
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        this.autoNotify = true;
        this.autoNotifyMinTimeInterval = minTimeInterval;
        this.autoNotifyMinDistance = minDistance;
        this.autoNotifySensitivity = sensitivity;
    }
}
