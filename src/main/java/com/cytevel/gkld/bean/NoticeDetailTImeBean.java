package com.cytevel.gkld.bean;

/**
 * One row of the notice detail time table (e.g. 报名时间 and its range). Built on the client.
 */
public class NoticeDetailTImeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
