/*
 * Small Parcelable holder for a queried station's carrier code, network standard, distance text,
 * address and coordinates, so it can be passed through Android Intents or Bundles. writeToParcel
 * writes four strings and then two doubles. The Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order. Reordering either side without the other would shift the values
 * into the wrong fields.
 */
package com.zalderix.police.DB.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JzQBean implements Parcelable {

    /**
     * mnc : 运营商
     * standard : 标准
     * distance : 距离
     * address : 地址
     * lont : 经度
     * lat : 纬度
     */

    private String mnc = "";
    /**
     * Field initializers give "" and 0 only as defaults; both constructors overwrite every field.
     */
    private String standard = "";
    private String distance = "";
    private String address = "";
    private double lont = 0;
    private double lat = 0;

    /**
     * Reads in the same order writeToParcel writes: mnc, standard, distance, address, then lont
     * and lat.
     */
    protected JzQBean(Parcel in) {
        mnc = in.readString();
        standard = in.readString();
        distance = in.readString();
        address = in.readString();
        lont = in.readDouble();
        lat = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<JzQBean> CREATOR = new Creator<JzQBean>() {
        @Override
        public JzQBean createFromParcel(Parcel in) {
            return new JzQBean(in);
        }

        @Override
        public JzQBean[] newArray(int size) {
            return new JzQBean[size];
        }
    };

    /**
     * lont is the longitude, matching the field comment above.
     */
    public JzQBean(String mnc, String standard, String distance, String address, double lont, double lat) {
        this.mnc = mnc;
        this.standard = standard;
        this.distance = distance;
        this.address = address;
        this.lont = lont;
        this.lat = lat;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLont() {
        return lont;
    }

    public void setLont(double lont) {
        this.lont = lont;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor; any new field must be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnc);
        dest.writeString(standard);
        dest.writeString(distance);
        dest.writeString(address);
        dest.writeDouble(lont);
        dest.writeDouble(lat);
    }


}
