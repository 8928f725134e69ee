package com.zalderix.police.Moudle;

import java.io.Serializable;
import java.util.List;

/**
 * List response for managed persons. Unlike the sibling responses, count and the permission totals
 * are typed int and String here. An omitted count therefore reads as 0 rather than null.
 */
public class ManagerResponseBean implements Serializable {
    /**
     * code : 0
     * msg : 成功!
     * count : 1
     */
    private int                 code;
    private String              msg;
    private int                 count;
    private int                 permissionCount;
    private String              permissionEndTime;
    private int                 userPermissionCount;
    /**
     * This list is null when the response has no data key, so callers must treat an empty list and
     * a missing one as different cases.
     */
    private List<ManagerResponseBean.DataBean> data;

    public int getPermissionCount() { return permissionCount; }

    public void setPermissionCount(int permissionCount) { this.permissionCount = permissionCount; }

    public int getUserPermissionCount() { return userPermissionCount; }

    public void setUserPermissionCount(int userPermissionCount) { this.userPermissionCount = userPermissionCount; }

    public String getPermissionEndTime() { return permissionEndTime; }

    public void setPermissionEndTime(String permissionEndTime) { this.permissionEndTime = permissionEndTime; }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public List<ManagerResponseBean.DataBean> getData() { return data; }

    public void setData(List<ManagerResponseBean.DataBean> data) { this.data = data; }

    /**
     * One row per person. The sample shows only seven keys; the other fields stay null or 0 when
     * absent.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 2
         * sname : 行政
         * type : 男
         * glrcompany : 测试平台单位
         * qdflag : 0
         * warningflag : 0
         * readflag : 0
         */

        private int    id;
        private String sname;
        private String idcard;
        private String phone;
        private String type;
        private String glr;
        private String glrcompany;
        /**
         * qdflag, warningflag and readflag are ints, not booleans. The sample shows 0 for each,
         * and this class enforces no range on them.
         */
        private int    qdflag;
        private int    warningflag;
        private int    readflag;
        private String intime;
        /**
         * readCount and glrId read as 0 when missing, which cannot be told apart from a real 0.
         */
        private int    readCount;
        private int    glrId;
        private String permissionPersonName;
        /**
         * Like the flags above, permissionFlag is an int with no range enforced here.
         */
        private int    permissionFlag;
        private String frequency;
        private String endtime;

        public String getEndtime() { return endtime; }

        public void setEndtime(String endtime) { this.endtime = endtime; }

        public String getFrequency() { return frequency; }

        public void setFrequency(String frequency) { this.frequency = frequency; }

        public String getPermissionPersonName() { return permissionPersonName; }

        public void setPermissionPersonName(String permissionPersonName) { this.permissionPersonName = permissionPersonName; }

        public int getPermissionFlag() { return permissionFlag; }

        public void setPermissionFlag(int permissionFlag) { this.permissionFlag = permissionFlag; }

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public String getSname() { return sname; }

        public void setSname(String sname) { this.sname = sname; }

        public String getIdcard() { return idcard; }

        public void setIdcard(String idcard) { this.idcard = idcard; }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getType() { return type; }

        public void setType(String type) { this.type = type; }

        public String getGlr() { return glr; }

        public void setGlr(String glr) { this.glr = glr; }

        public String getGlrcompany() { return glrcompany; }

        public void setGlrcompany(String glrcompany) { this.glrcompany = glrcompany; }

        public int getQdflag() { return qdflag; }

        public void setQdflag(int qdflag) { this.qdflag = qdflag; }

        public int getWarningflag() { return warningflag; }

        public void setWarningflag(int warningflag) { this.warningflag = warningflag; }

        public int getReadflag() { return readflag; }

        public void setReadflag(int readflag) { this.readflag = readflag; }

        public String getIntime() { return intime; }

        public void setIntime(String intime) { this.intime = intime; }

        public int getReadCount() { return readCount; }

        public void setReadCount(int readCount) { this.readCount = readCount; }

        public int getGlrId() { return glrId; }

        public void setGlrId(int glrId) { this.glrId = glrId; }
    }
}
