package com.zalderix.police.Moudle;

/** One archive record (the JSON ArchiveEditActivity receives as extra "user"), and the reply that carries it. */
public class UserDetailBeanResponse {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String sname;
        private String phone;
        private String sex;
        private String idcard;
        private String passport;
        private String birthday;
        private String address;
        private String residence;
        private String company;
        private String school;
        private String education;
        private String occupation;
        private String type;
        private int glrId;
        private String cycle;
        private String sgintime;
        private String starttime;
        private String endtime;
        private String frequency;
        private String remark;
        private int permissionFlag;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public String getSname() { return sname; }

        public void setSname(String sname) { this.sname = sname; }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getSex() { return sex; }

        public void setSex(String sex) { this.sex = sex; }

        public String getIdcard() { return idcard; }

        public void setIdcard(String idcard) { this.idcard = idcard; }

        public String getPassport() { return passport; }

        public void setPassport(String passport) { this.passport = passport; }

        public String getBirthday() { return birthday; }

        public void setBirthday(String birthday) { this.birthday = birthday; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public String getResidence() { return residence; }

        public void setResidence(String residence) { this.residence = residence; }

        public String getCompany() { return company; }

        public void setCompany(String company) { this.company = company; }

        public String getSchool() { return school; }

        public void setSchool(String school) { this.school = school; }

        public String getEducation() { return education; }

        public void setEducation(String education) { this.education = education; }

        public String getOccupation() { return occupation; }

        public void setOccupation(String occupation) { this.occupation = occupation; }

        public String getType() { return type; }

        public void setType(String type) { this.type = type; }

        public int getGlrId() { return glrId; }

        public void setGlrId(int glrId) { this.glrId = glrId; }

        public String getCycle() { return cycle; }

        public void setCycle(String cycle) { this.cycle = cycle; }

        public String getSgintime() { return sgintime; }

        public void setSgintime(String sgintime) { this.sgintime = sgintime; }

        public String getStarttime() { return starttime; }

        public void setStarttime(String starttime) { this.starttime = starttime; }

        public String getEndtime() { return endtime; }

        public void setEndtime(String endtime) { this.endtime = endtime; }

        public String getFrequency() { return frequency; }

        public void setFrequency(String frequency) { this.frequency = frequency; }

        public String getRemark() { return remark; }

        public void setRemark(String remark) { this.remark = remark; }

        public int getPermissionFlag() { return permissionFlag; }

        public void setPermissionFlag(int permissionFlag) { this.permissionFlag = permissionFlag; }
    }
}
