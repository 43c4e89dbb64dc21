/*
 * Holds one page of system messages: page_info with current and total page as strings, and list
 * rows with id, title, content, creation time and read flag, all strings.
 */
package com.cytevel.gkld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息 of /api/sysmsg/get. A row travels to the detail screen as an intent extra.
 */
public class SystemMessageBean {

    private PageInfoBean page_info;
    private List<ListBean> list;

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageInfoBean {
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
     * is_read "0" shows the unread dot.
     */
    public static class ListBean implements Serializable {
        /**
         * ListBean alone implements Serializable; the outer bean and PageInfoBean do not, so only
         * single rows can be written into an intent.
         */
        private String id;
        private String title;
        private String content;
        private String create_time;
        private String is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
