/*
 * Model for one home-screen entry tile, holding a name, an availability flag and one of three
 * image forms: an int in image2, an int in intImg, or a String in image. Which image field is
 * filled depends on the constructor used, and the others keep their defaults. Name, image and
 * callurl have no setters, so they are fixed once the object is built.
 */
package com.zalderix.police.Moudle.firstpage;

import com.zalderix.police.Moudle.Chajian;

public class ModelHomeEntrance {

    private String callurl;
    private int image2;
    private String image;
    private  String name="";
    private int available;
    private Chajian chajian;
    private int intImg;

    public Chajian getChajian() {
        return chajian;
    }

    public void setChajian(Chajian chajian) {
        this.chajian = chajian;
    }

    public String getCallurl() {
        return callurl;
    }

    public int getIntImg() {
        return intImg;
    }

    public void setIntImg(int intImg) {
        this.intImg = intImg;
    }

    public int getImage2() {
        return image2;
    }

    public void setImage2(int image2) {
        this.image2 = image2;
    }

    /**
     * Sets only name and image2, so available stays 0, and image, callurl and chajian stay null.
     */
    public ModelHomeEntrance(String name, int image2) {
        this.image2 = image2;
        this.name = name;
    }
    /**
     * Stores the image in intImg, not image2, so getImage2 returns 0 for entries built this way.
     */
    public ModelHomeEntrance(String name, int  imageIntRes, int available){
        this.intImg = imageIntRes;
        this.name = name;
        this.available=available;
    }
    public ModelHomeEntrance(String name, String rsId, String callurl, int available) {
        this.image = rsId;
        this.name = name;
        this.callurl = callurl;
        this.available = available;
    }
    /**
     * The only constructor that attaches a Chajian; with the others, getChajian returns null
     * unless setChajian is called.
     */
    public ModelHomeEntrance(String name, String rsId, String callurl, int available,Chajian chajian) {
        this.image = rsId;
        this.name = name;
        this.callurl = callurl;
        this.available = available;
        this.chajian=chajian;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }
}
