package com.zalderix.police.Moudle;

import java.io.Serializable;

/**
 * Top-level response for one device's permission and online state. The count-like fields are typed
 * Object, so a null, number or string in the response all fit. Callers must check the runtime type
 * before casting.
 */
public class AuthorityStatusBean implements Serializable {
    private int                 code;
    private String              msg;
    private AuthorityStatusBean.DataBean          data;
    private Object         count;
    private Object         warnNum;
    private Object         permissionCount;
    private Object         userPermissionCount;
    private Object         permissionEndTime;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public AuthorityStatusBean.DataBean getData() { return data; }

    public void setData(AuthorityStatusBean.DataBean data) { this.data = data; }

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
         * permisson : {"电话状态":true,"通话记录权限":false,"设备管理器权限":false,"通讯录权限":false,"麦克风权限":false,"位置权限":false,"相机权限":false,"存储权限":false,"信息权限":false,"通知使用权":false}
         * tanceStatus : 离线
         * subscribeFlag : false
         */

        private PermissonBean permisson;
        /**
         * tanceTime does not appear in the sample above, so it stays null whenever the response
         * omits it.
         */
        private String        tanceTime;
        private String        tanceStatus;
        /**
         * This field is primitive, so an omitted key and an explicit false both read as false.
         */
        private boolean       subscribeFlag;

        public AuthorityStatusBean.DataBean.PermissonBean getPermisson() { return permisson; }

        public void setPermisson(AuthorityStatusBean.DataBean.PermissonBean permisson) { this.permisson = permisson; }

        public String getTanceTime() { return tanceTime; }

        public void setTanceTime(String tanceTime) { this.tanceTime = tanceTime; }

        public String getTanceStatus() { return tanceStatus; }

        public void setTanceStatus(String tanceStatus) { this.tanceStatus = tanceStatus; }

        public boolean isSubscribeFlag() { return subscribeFlag; }

        public void setSubscribeFlag(boolean subscribeFlag) { this.subscribeFlag = subscribeFlag; }

        /**
         * Holds a fixed set of ten flags, one field per key in the sample above. A key outside
         * this set has no field to land in. OffLinePermissionResponseBean keeps the same object as
         * a Map instead.
         */
        public static class PermissonBean implements Serializable {
            /**
             * 电话状态 : true
             * 通话记录权限 : false
             * 设备管理器权限 : false
             * 通讯录权限 : false
             * 麦克风权限 : false
             * 位置权限 : false
             * 相机权限 : false
             * 存储权限 : false
             * 信息权限 : false
             * 通知使用权 : false
             */

            private boolean 电话状态;
            private boolean 通话记录权限;
            private boolean 设备管理器权限;
            private boolean 通讯录权限;
            private boolean 麦克风权限;
            private boolean 位置权限;
            private boolean 相机权限;
            private boolean 存储权限;
            private boolean 信息权限;
            private boolean 通知使用权;

            /**
             * Each getter uses the is prefix plus the exact field name. Every flag reads as false
             * when its key is missing.
             */
            public boolean is电话状态() { return 电话状态; }

            public void set电话状态(boolean 电话状态) { this.电话状态 = 电话状态; }

            public boolean is通话记录权限() { return 通话记录权限; }

            public void set通话记录权限(boolean 通话记录权限) { this.通话记录权限 = 通话记录权限; }

            public boolean is设备管理器权限() { return 设备管理器权限; }

            public void set设备管理器权限(boolean 设备管理器权限) { this.设备管理器权限 = 设备管理器权限; }

            public boolean is通讯录权限() { return 通讯录权限; }

            public void set通讯录权限(boolean 通讯录权限) { this.通讯录权限 = 通讯录权限; }

            public boolean is麦克风权限() { return 麦克风权限; }

            public void set麦克风权限(boolean 麦克风权限) { this.麦克风权限 = 麦克风权限; }

            public boolean is位置权限() { return 位置权限; }

            public void set位置权限(boolean 位置权限) { this.位置权限 = 位置权限; }

            public boolean is相机权限() { return 相机权限; }

            public void set相机权限(boolean 相机权限) { this.相机权限 = 相机权限; }

            public boolean is存储权限() { return 存储权限; }

            public void set存储权限(boolean 存储权限) { this.存储权限 = 存储权限; }

            public boolean is信息权限() { return 信息权限; }

            public void set信息权限(boolean 信息权限) { this.信息权限 = 信息权限; }

            public boolean is通知使用权() { return 通知使用权; }

            public void set通知使用权(boolean 通知使用权) { this.通知使用权 = 通知使用权; }
        }
    }
}
