/*
 * Holds a single system message's title, content and creation time, all strings, readable only
 * through getters.
 */
package com.cytevel.gkld.bean;

/**
 * One system message of /api/sysmsg/detail.
 */
public class SystemMessageDetailBean {

    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
