/*
 * Holds a WeChat user's profile: openid, nickname, sex code, head image url and unionid, read
 * through getters only.
 */
package com.cytevel.gkld.bean;

/**
 * WeChat sns/userinfo answer (no HttpResult envelope). sex: 1 male, 2 female, 0 unknown.
 */
public class WxUserInfoBean {

    private String openid;
    private String nickname;
    /**
     * An int, so a sex that is never set reads 0, the same as unknown.
     */
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
