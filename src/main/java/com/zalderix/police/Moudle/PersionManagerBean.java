package com.zalderix.police.Moudle;

/** One row of PersionRecyAdapter's person table. */
public class PersionManagerBean {
    private String id;
    private String name;
    private String phone;
    private String type;
    private String monitor;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getMonitor() { return monitor; }

    public void setMonitor(String monitor) { this.monitor = monitor; }
}
