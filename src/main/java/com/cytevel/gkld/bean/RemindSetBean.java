/*
 * Holds the remind_set list of strings, kept by reference and null until the setter runs.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class RemindSetBean {
    private List<String> remind_set;

    public List<String> getRemind_set() {
        return remind_set;
    }

    public void setRemind_set(List<String> remind_set) {
        this.remind_set = remind_set;
    }
}
