package com.zalderix.police.Activity.pointsmall;

import com.alibaba.fastjson.annotation.JSONField;

// One points-mall product (productInfo) or exchange order (orderInfo) row, parsed by fastjson.
public class Pointsitembean {

    private String productId;
    private String productName;
    private String productImg;
    private String productType;
    private String integral;
    private String inventory;
    private String inforUrl;
    private Integer equipFlag;
    @JSONField(name = "QRCode")
    private String QRCode;
    private String activityName;
    private Integer activityIntegral;
    private String orderId;
    private String amount;
    private String orderState;
    private String time;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getInforUrl() {
        return inforUrl;
    }

    public void setInforUrl(String inforUrl) {
        this.inforUrl = inforUrl;
    }

    public Integer getEquipFlag() {
        return equipFlag;
    }

    public void setEquipFlag(Integer equipFlag) {
        this.equipFlag = equipFlag;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Integer getActivityIntegral() {
        return activityIntegral;
    }

    public void setActivityIntegral(Integer activityIntegral) {
        this.activityIntegral = activityIntegral;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
