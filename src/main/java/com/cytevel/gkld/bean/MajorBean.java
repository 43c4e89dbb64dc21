package com.cytevel.gkld.bean;

import java.io.Serializable;

/**
 * 专业. major_id 0 marks a name typed by hand. Returned to the caller under the "bundle" extra.
 */
public class MajorBean implements Serializable {

    private int major_id;
    private String name;

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
