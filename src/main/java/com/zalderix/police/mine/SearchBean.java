package com.zalderix.police.mine;

/** A search result of the question search page: id, title and content. */
public class SearchBean {
    private String id;
    private String title;
    private String content;

    public SearchBean(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }
}
