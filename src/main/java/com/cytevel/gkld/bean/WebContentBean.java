package com.cytevel.gkld.bean;

/**
 * HTML content of /api/sets/clause.
 */
public class WebContentBean {

    private String content;

    public String getContent() {
        return content;
    }
}
