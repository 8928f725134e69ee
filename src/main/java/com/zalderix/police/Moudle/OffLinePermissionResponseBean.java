package com.zalderix.police.Moudle;

import java.io.Serializable;
import java.util.Map;

/**
 * Uses the same envelope as AuthorityStatusBean, but its data carries permissions as a map and
 * adds gpsSwitchStatu.
 */
public class OffLinePermissionResponseBean implements Serializable {
    /**
     * code : 0
     * msg : 成功!
     * count : null
     * warnNum : null
     * permissionCount : null
     * userPermissionCount : null
     * permissionEndTime : null
     */

    private int                   code;
    private String                msg;
    private DataBean              data;
    private Object                count;
    private Object                warnNum;
    private Object                permissionCount;
    private Object                userPermissionCount;
    private Object                permissionEndTime;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public Object getCount() { return count; }

    public void setCount(Object count) { this.count = count; }

    public Object getWarnNum() { return warnNum; }

    public void setWarnNum(Object warnNum) { this.warnNum = warnNum; }

    public Object getPermissionCount() { return permissionCount; }

    public void setPermissionCount(Object permissionCount) { this.permissionCount = permissionCount; }

    public Object getUserPermissionCount() { return userPermissionCount; }

    public void setUserPermissionCount(Object userPermissionCount) { this.userPermissionCount = userPermissionCount; }

    public Object getPermissionEndTime() { return permissionEndTime; }

    public void setPermissionEndTime(Object permissionEndTime) { this.permissionEndTime = permissionEndTime; }

    /**
     * Here permisson binds to a Map keyed by the labels in the sample, so new or renamed keys need
     * no new field. A missing label gives null from get, and unboxing that null into a boolean
     * throws.
     */
    public static class DataBean implements Serializable {
        /**
         * permisson : {"电话状态":true,"通话记录权限":false,"设备管理器权限":false,"通讯录权限":false,"麦克风权限":false,"位置权限":false,"相机权限":false,"存储权限":false,"信息权限":false,"通知使用权":false}
         * tanceStatus : 离线
         * subscribeFlag : false
         * gpsSwitchStatu : false
         */

        private Map<String,Boolean> permisson;
        private String                    tanceTime;
        private String                    tanceStatus;
        private boolean                   subscribeFlag;
        /**
         * This field is primitive, so an absent gpsSwitchStatu reads as false.
         */
        private boolean                   gpsSwitchStatu;

        public boolean isGpsSwitchStatu() { return gpsSwitchStatu; }

        public void setGpsSwitchStatu(boolean gpsSwitchStatu) { this.gpsSwitchStatu = gpsSwitchStatu; }

        public Map<String,Boolean> getPermisson() { return permisson; }

        public void setPermisson(Map<String,Boolean> permisson) { this.permisson = permisson; }

        public String getTanceTime() { return tanceTime; }

        public void setTanceTime(String tanceTime) { this.tanceTime = tanceTime; }

        public String getTanceStatus() { return tanceStatus; }

        public void setTanceStatus(String tanceStatus) { this.tanceStatus = tanceStatus; }

        public boolean isSubscribeFlag() { return subscribeFlag; }

        public void setSubscribeFlag(boolean subscribeFlag) { this.subscribeFlag = subscribeFlag; }
    }

    /**
     * The accessors are named permisson while the field is data. Whether the key permisson or data
     * binds depends on whether the mapper reads accessors or fields.
     */
    public static class PermissionBean implements Serializable{
        private Map<String,Boolean> data;
        public Map<String,Boolean> getPermisson() { return data; }

        public void setPermisson(Map<String,Boolean> data) { this.data = data; }
    }
}
