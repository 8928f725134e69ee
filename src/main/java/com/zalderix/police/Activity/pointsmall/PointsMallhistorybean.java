package com.zalderix.police.Activity.pointsmall;

// One points ledger row (integralInfo), parsed by fastjson.
public class PointsMallhistorybean {

    private Integer id;
    private String integralName;
    private String integralImg;
    private String integral;
    private String modifiedState;
    private String time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }

    public String getIntegralImg() {
        return integralImg;
    }

    public void setIntegralImg(String integralImg) {
        this.integralImg = integralImg;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getModifiedState() {
        return modifiedState;
    }

    public void setModifiedState(String modifiedState) {
        this.modifiedState = modifiedState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
