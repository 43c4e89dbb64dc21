/*
 * Holds one page of followed items: count gives the notice and position totals for the two tabs,
 * page_info the current and total page, and list the rows. Every count, page number and id is a
 * String, and the class offers getters only, so nothing here changes the values once they are set.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 我的关注 of /api/subscribe/getList: the followed notices or jobs and both tab counts.
 */
public class SubscribeListBean {

    private CountBean count;
    private PageInfoBean page_info;
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CountBean {
        /**
         * Counts are strings, so showing them needs no conversion, but adding or comparing them
         * needs parsing.
         */
        private String notice_count;
        private String position_count;

        public String getNotice_count() {
            return notice_count;
        }

        public String getPosition_count() {
            return position_count;
        }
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
     * subscribe_id is the article_id of a notice or the job_id of a job.
     */
    public static class ListBean {
        private String subscribe_id;
        /**
         * A row carries both title and article_title; which one is shown is left to the caller.
         */
        private String title;
        private String article_title;
        private String time_show;
        private String exam_category_name;
        private String area_name;

        public String getSubscribe_id() {
            return subscribe_id;
        }

        public String getTitle() {
            return title;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getTime_show() {
            return time_show;
        }

        public String getExam_category_name() {
            return exam_category_name;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
