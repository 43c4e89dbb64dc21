package com.cytevel.gkld.bean;

/**
 * Answer of the avatar and feedback picture uploads: the stored picture's url.
 */
public class UpdateAvatarBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
