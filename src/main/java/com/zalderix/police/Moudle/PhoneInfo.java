/*
 * Carries a device's identifier, model, SIM and network details as nine strings. Every field
 * starts as "" rather than null, so an object built with the no-argument constructor returns ""
 * from each getter until a setter changes it. The nine-argument constructor copies its arguments
 * by position, with its last parameter sim going into simState.
 */
package com.zalderix.police.Moudle;

public class PhoneInfo {
    private String number="";//移动电话设备特有的硬件标识码,GSM的为IMEI,CDMA的为MEID或ESN
    private String sjzs="";//获取手机型号
    private String phoneState ="";//获取移动电话设备类型
    private String telephone="";//获得移动电话号码
    private String operatorCountryCode="";//移动电话国家(MCC)
    private String operator="";//手机运营商
    private String networkState="";//获取手机连接的网络类型
    private String spn="";//获取sim卡提供的名称
    private String simState="";//sim卡的状态

    /**
     * Keeps every field at its "" default.
     */
    public PhoneInfo() {
    }

    /**
     * Arguments are matched by position only: number, sjzs, phoneState, telephone,
     * operatorCountryCode, operator, networkState, spn, sim. All are Strings, so swapped arguments
     * compile silently, and passing null here replaces the "" default with null.
     */
    public PhoneInfo(String number, String sjzs, String phoneState, String telephone, String operatorCountryCode, String operator,String networkState,String spn,String sim) {
        this.number = number;
        this.sjzs = sjzs;
        this.phoneState = phoneState;
        this.telephone = telephone;
        this.operatorCountryCode = operatorCountryCode;
        this.operator = operator;
        this.networkState=networkState;
        this.spn=spn;
        this.simState=sim;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSjzs() {
        return sjzs;
    }

    public void setSjzs(String sjzs) {
        this.sjzs = sjzs;
    }

    public String getPhoneState() {
        return phoneState;
    }

    public void setPhoneState(String phoneState) {
        this.phoneState = phoneState;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOperatorCountryCode() {
        return operatorCountryCode;
    }

    public void setOperatorCountryCode(String operatorCountryCode) {
        this.operatorCountryCode = operatorCountryCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getNetworkState() {
        return networkState;
    }

    public void setNetworkState(String networkState) {
        this.networkState = networkState;
    }

    public String getSpn() {
        return spn;
    }

    public void setSpn(String spn) {
        this.spn = spn;
    }

    public String getSimState() {
        return simState;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }
}
