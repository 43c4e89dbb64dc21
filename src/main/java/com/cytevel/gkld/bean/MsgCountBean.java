/*
 * Holds message counters as text: an is_set flag plus remind and system message counts, each a
 * String that callers parse before any numeric use.
 */
package com.cytevel.gkld.bean;

/**
 * 功能：消息数量
 */

public class MsgCountBean {

    private String is_set;
    private String remind_msg;
    private String sys_msg;

    public String getIs_set() {
        return is_set;
    }

    public void setIs_set(String is_set) {
        this.is_set = is_set;
    }

    public String getRemind_msg() {
        return remind_msg;
    }

    public void setRemind_msg(String remind_msg) {
        this.remind_msg = remind_msg;
    }

    public String getSys_msg() {
        return sys_msg;
    }

    public void setSys_msg(String sys_msg) {
        this.sys_msg = sys_msg;
    }
}
