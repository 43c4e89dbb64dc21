/*
 * Holds one page of the reminder-message list: page_info gives the current and total page, and
 * list holds the rows, each with message and article ids, type, read flag, title and creation
 * time. Every value, ids and page numbers included, is a String.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 提醒消息 of /api/notice/get. type "notice" opens the notice, any other type the message detail.
 */
public class NoticeMessageBean {

    private PageInfoBean page_info;
    private List<ListBean> list;

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageInfoBean {
        /**
         * Page numbers are strings, so comparing the current page with the total needs both parsed
         * first.
         */
        private String current_page;
        private String total_page;

        public String getCurrent_page() {
            return current_page;
        }

        public String getTotal_page() {
            return total_page;
        }
    }

    /**
     * Ids arrive as strings; is_read "1" means read.
     */
    public static class ListBean {
        private String msg_id;
        private String article_id;
        private String type;
        private String is_read;
        private String title;
        private String create_time;

        public String getMsg_id() {
            return msg_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getType() {
            return type;
        }

        public String getIs_read() {
            return is_read;
        }

        /**
         * This is the only setter in the class, so a row's read flag can be changed on the client
         * after the list has arrived.
         */
        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
