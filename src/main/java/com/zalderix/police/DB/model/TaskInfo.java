/*
 * Serializable record for one collection task: its table id, name, start and end time as text,
 * station count and creator. The full constructor sets every field, and the no-argument one leaves
 * them to the setters. Nothing here checks that the end follows the start or that the count
 * matches any stored stations.
 */
package com.zalderix.police.DB.model;

import java.io.Serializable;

public class TaskInfo implements Serializable {

    private int id;//表的id标识
    private String name;//任务名称
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Count kept separately from the station records, so it must be updated by whoever adds or
     * removes stations for this task.
     */
    private int jzNum;//站数量
    private String cjr;//创建人




    public TaskInfo() {
    }

    public TaskInfo(int id, String name, String startTime, String endTime, int jzNum, String cjr) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.jzNum = jzNum;
        this.cjr = cjr;
    }


    public String getCjr() {
        return cjr;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getJzNum() {
        return jzNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJzNum(int jzNum) {
        this.jzNum = jzNum;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    /**
     * Start and end times are printed without quotes, unlike name and cjr.
     */
    @Override
    public String toString() {
        return "TaskInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", jzNum=" + jzNum +
                ", cjr='" + cjr + '\'' +
                '}';
    }
}
