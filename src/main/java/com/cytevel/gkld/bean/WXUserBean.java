/*
 * Holds the access token, openid and unionid from a WeChat OAuth token answer, all strings, read
 * through getters only.
 */
package com.cytevel.gkld.bean;

/**
 * WeChat sns/oauth2/access_token answer (no HttpResult envelope).
 */
public class WXUserBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
