package com.zalderix.police.mine;

/** One notice of the home notice list (SpConstant.notifyInfo), shown in the marquee. */
public class NotifyBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
