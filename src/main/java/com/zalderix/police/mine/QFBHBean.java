package com.zalderix.police.mine;

/** One of the user's past feedbacks: when, id, title, text and state ("已解决" / "待解决"). */
public class QFBHBean {
    private String statetime;
    private String id;
    private String title;
    private String content;
    private String state;

    public QFBHBean(String statetime, String id, String title, String content, String state) {
        this.statetime = statetime;
        this.id = id;
        this.title = title;
        this.content = content;
        this.state = state;
    }

    public String getStatetime() {
        return statetime;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        return state;
    }
}
