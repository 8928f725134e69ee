package com.zalderix.police.Moudle;

import java.util.ArrayList;
import java.util.List;

/**
 * HOST_MAP_QUERY_GPS's reply and the pass-through subscription's data: a person's current positions
 * per source (app, ip, gps) and trajectories over a date range (gps, app).
 */
public class UserLocalGpsBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<AppLoalBean> appLoal = new ArrayList<>();
        private List<IpLocationBean> ipLoal = new ArrayList<>();
        private List<GpsLoalBean> gpsLoal = new ArrayList<>();
        private List<GpsTrajectoryBean> gpsTrajectory = new ArrayList<>();
        private List<AppTrajectoryBean> appTrajectory = new ArrayList<>();

        public List<AppLoalBean> getAppLoal() { return appLoal; }

        public void setAppLoal(List<AppLoalBean> appLoal) { this.appLoal = appLoal; }

        public List<IpLocationBean> getIpLoal() { return ipLoal; }

        public void setIpLoal(List<IpLocationBean> ipLoal) { this.ipLoal = ipLoal; }

        public List<GpsLoalBean> getGpsLoal() { return gpsLoal; }

        public void setGpsLoal(List<GpsLoalBean> gpsLoal) { this.gpsLoal = gpsLoal; }

        public List<GpsTrajectoryBean> getGpsTrajectory() { return gpsTrajectory; }

        public void setGpsTrajectory(List<GpsTrajectoryBean> gpsTrajectory) { this.gpsTrajectory = gpsTrajectory; }

        public List<AppTrajectoryBean> getAppTrajectory() { return appTrajectory; }

        public void setAppTrajectory(List<AppTrajectoryBean> appTrajectory) { this.appTrajectory = appTrajectory; }

        /** One position: where, when, from which source, and the source's reporting interval in minutes. */
        public static class PointBean {
            private String longitude;
            private String latitude;
            private String address;
            private String gpstime;
            private String sourcetype;
            private int frequency;

            public String getLongitude() { return longitude; }

            public void setLongitude(String longitude) { this.longitude = longitude; }

            public String getLatitude() { return latitude; }

            public void setLatitude(String latitude) { this.latitude = latitude; }

            public String getAddress() { return address; }

            public void setAddress(String address) { this.address = address; }

            public String getGpstime() { return gpstime; }

            public void setGpstime(String gpstime) { this.gpstime = gpstime; }

            public String getSourcetype() { return sourcetype; }

            public void setSourcetype(String sourcetype) { this.sourcetype = sourcetype; }

            public int getFrequency() { return frequency; }

            public void setFrequency(int frequency) { this.frequency = frequency; }
        }

        public static class AppLoalBean extends PointBean {
            private boolean baseStationData;
            private String jzlac;
            private String jzci;
            private String jzgpstime;

            public boolean isBaseStationData() { return baseStationData; }

            public void setBaseStationData(boolean baseStationData) { this.baseStationData = baseStationData; }

            public String getJzlac() { return jzlac; }

            public void setJzlac(String jzlac) { this.jzlac = jzlac; }

            public String getJzci() { return jzci; }

            public void setJzci(String jzci) { this.jzci = jzci; }

            public String getJzgpstime() { return jzgpstime; }

            public void setJzgpstime(String jzgpstime) { this.jzgpstime = jzgpstime; }
        }

        public static class IpLocationBean extends PointBean {
            private String ip;
            private String upIpv4;
            private String upIpv6;

            public String getIp() { return ip; }

            public void setIp(String ip) { this.ip = ip; }

            public String getUpIpv4() { return upIpv4; }

            public void setUpIpv4(String upIpv4) { this.upIpv4 = upIpv4; }

            public String getUpIpv6() { return upIpv6; }

            public void setUpIpv6(String upIpv6) { this.upIpv6 = upIpv6; }
        }

        public static class GpsLoalBean extends PointBean {
        }

        /** A trajectory point; points merged into it (hasChild) last until endtime. */
        public static class TrajectoryBean extends PointBean {
            private boolean hasChild;
            private String endtime;

            public boolean isHasChild() { return hasChild; }

            public void setHasChild(boolean hasChild) { this.hasChild = hasChild; }

            public String getEndtime() { return endtime; }

            public void setEndtime(String endtime) { this.endtime = endtime; }
        }

        public static class GpsTrajectoryBean extends TrajectoryBean {
        }

        public static class AppTrajectoryBean extends TrajectoryBean {
        }
    }
}
