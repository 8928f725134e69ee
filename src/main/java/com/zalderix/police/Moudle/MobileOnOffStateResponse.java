package com.zalderix.police.Moudle;

import java.io.Serializable;

/**
 * Response for a device's on/off probe. The Object-typed fields match the nulls in the sample
 * above. This class does not fix their type when non-null.
 */
public class MobileOnOffStateResponse implements Serializable {
    /**
     * code : 0
     * msg : 成功!
     * count : null
     * warnNum : null
     * permissionCount : null
     * userPermissionCount : null
     * permissionEndTime : null
     */

    private int    code;
    private String msg;
    private DataBean     data;
    private Object count;
    private Object warnNum;
    private Object permissionCount;
    private Object userPermissionCount;
    private Object permissionEndTime;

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

    public static class DataBean implements Serializable {
        /**
         * tanCeResult : 离线
         * status : 2
         */

        private String tanCeResult;
        /**
         * tanCeTime is not in the sample, so it stays null when absent.
         */
        private String tanCeTime;
        /**
         * status and tanCeResult arrive as separate keys, and nothing here keeps them consistent.
         * A missing status reads as 0.
         */
        private int    status;

        public String getTanCeResult() { return tanCeResult; }

        public void setTanCeResult(String tanCeResult) { this.tanCeResult = tanCeResult; }

        public String getTanCeTime() { return tanCeTime; }

        public void setTanCeTime(String tanCeTime) { this.tanCeTime = tanCeTime; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }
    }
}
