/*
 * Carries the custom fields of a push message: an activity string and three numeric ids, each
 * behind a getter and setter. It is not Serializable, and any id that is never set reads as 0.
 */
package com.cytevel.gkld.bean;

public class PushCustomMessageBean {

    private String activity;
    private int remind_id;
    private int article_id;
    private int message_id;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(int remind_id) {
        this.remind_id = remind_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }
}
