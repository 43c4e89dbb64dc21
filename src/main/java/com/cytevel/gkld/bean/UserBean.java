/*
 * Holds the logged-in user: a UserinfoBean with id, phone, avatar and nickname, the user's resume,
 * and the open_resume flag. Both levels are Serializable so the whole object can be stored; that
 * also needs PersonResumeBean to be serializable whenever a resume is set.
 */
package com.cytevel.gkld.bean;

import java.io.Serializable;

/**
 * The logged-in user: profile, resume (null until one is saved) and open_resume (1 = the resume
 * step comes next). Stored with SystemUtils under "user".
 */
public class UserBean implements Serializable {

    private UserinfoBean userinfo;
    private PersonResumeBean resume;
    /**
     * open_resume has a getter but no setter, so it keeps the value it was built with.
     */
    private int open_resume;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public PersonResumeBean getResume() {
        return resume;
    }

    public void setResume(PersonResumeBean resume) {
        this.resume = resume;
    }

    public int getOpen_resume() {
        return open_resume;
    }

    /**
     * user_id "0" means logged out.
     */
    public static class UserinfoBean implements Serializable {
        /**
         * Every profile field has a setter, so the stored user can be edited in place after it is
         * loaded.
         */
        private String user_id;
        private String phone;
        private String avatar;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
