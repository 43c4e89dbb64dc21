/*
 * Wraps one AppSettingInfoBean holding the app's Android release details, share text and data
 * version strings. Both classes implement Serializable because Java serialization needs it on
 * every object it reaches; without it on the nested class, writing a SetsVersion would throw
 * NotSerializableException.
 */
package com.cytevel.gkld.bean;

import java.io.Serializable;

public class SetsVersion implements Serializable{

    private AppSettingInfoBean app_setting_info;

    public AppSettingInfoBean getApp_setting_info() {
        return app_setting_info;
    }

    public void setApp_setting_info(AppSettingInfoBean app_setting_info) {
        this.app_setting_info = app_setting_info;
    }

    /**
     * Static nested, so it can be created and serialized with no enclosing SetsVersion instance.
     */
    public static class AppSettingInfoBean implements Serializable {

        /**
         * The version code is a String, so comparing it with an installed version number means
         * parsing it first, and text that is not a number would fail that parse.
         */
        private String android_version_code;
        private String android_version_name;
        /**
         * All nine fields are Strings and stay null until set.
         */
        private String android_url;
        private String android_content;
        private String android_share_content;
        private String android_share_title;
        private String android_share_url;
        /**
         * Both version strings are stored as given; this class neither compares nor validates
         * them.
         */
        private String static_data_version;
        private String update_version;

        /**
         * Accessors are ordered differently from the fields, but each one reads or writes only the
         * field matching its name.
         */
        public String getUpdate_version() {
            return update_version;
        }

        public void setUpdate_version(String update_version) {
            this.update_version = update_version;
        }

        public String getAndroid_share_url() {
            return android_share_url;
        }

        public void setAndroid_share_url(String android_share_url) {
            this.android_share_url = android_share_url;
        }

        public String getAndroid_share_title() {
            return android_share_title;
        }

        public void setAndroid_share_title(String android_share_title) {
            this.android_share_title = android_share_title;
        }

        public String getAndroid_share_content() {
            return android_share_content;
        }

        public void setAndroid_share_content(String android_share_content) {
            this.android_share_content = android_share_content;
        }

        public String getAndroid_content() {
            return android_content;
        }

        public void setAndroid_content(String android_content) {
            this.android_content = android_content;
        }

        public String getStatic_data_version() {
            return static_data_version;
        }

        public void setStatic_data_version(String static_data_version) {
            this.static_data_version = static_data_version;
        }

        public String getAndroid_version_name() {
            return android_version_name;
        }

        public void setAndroid_version_name(String android_version_name) {
            this.android_version_name = android_version_name;
        }

        public String getAndroid_version_code() {
            return android_version_code;
        }

        public void setAndroid_version_code(String android_version_code) {
            this.android_version_code = android_version_code;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }
    }
}
