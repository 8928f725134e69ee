package com.zalderix.police.mine;

/** A common question of the feedback pages: id, title and answer text. */
public class QFBCBean {
    private String id;
    private String title;
    private String content;

    public QFBCBean(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }
}
