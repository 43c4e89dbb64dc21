/*
 * Nests the exam info, paging data and a list of jobs under one response object. Every field is
 * read-only except is_subscribe and the job id and position of ListBean. Most numbers and flags
 * are kept as strings and must be parsed before arithmetic.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 职位列表 of /api/v2/exam/detail: the exam, its jobs and the counts of the header. Flags and
 * numbers arrive as strings, except page_info.total_page. list grows in place on load-more.
 */
public class ExamListBean {

    private ExamInfoBean exam_info;
    /**
     * The only top-level field with a setter, so the subscription state can be changed in place
     * without a reload.
     */
    private String is_subscribe;
    private String has_relation;
    /**
     * job_total, search_job_count and suit_job_total are counts held as text.
     */
    private String job_total;
    private String search_job_count;
    private String suit_job_total;
    /**
     * current_page is a string but total_page is an int, so the two need different handling when
     * compared.
     */
    private PageInfoBean page_info;
    /**
     * The same list object is appended to on load-more, so views holding it see the new rows.
     */
    private List<ListBean> list;

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public String getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(String is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getHas_relation() {
        return has_relation;
    }

    public String getJob_total() {
        return job_total;
    }

    public String getSearch_job_count() {
        return search_job_count;
    }

    public String getSuit_job_total() {
        return suit_job_total;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * enroll_status_code 1 / 0 / -1; an enroll time of "" or "false" means none.
     */
    public static class ExamInfoBean {
        /**
         * All exam fields are strings, including the numeric article id and status code.
         */
        private String article_id;
        private String share_url;
        private String title;
        /**
         * The status must be compared as text, for example "1", not as a number.
         */
        private String enroll_status_code;
        /**
         * Check for both "" and "false" before treating a start or end as a time.
         */
        private String enroll_time_start;
        private String enroll_time_end;

        public String getArticle_id() {
            return article_id;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public String getEnroll_status_code() {
            return enroll_status_code;
        }

        public String getEnroll_time_start() {
            return enroll_time_start;
        }

        public String getEnroll_time_end() {
            return enroll_time_end;
        }
    }

    /**
     * Paging info for the job list.
     */
    public static class PageInfoBean {
        private String current_page;
        private int total_page;

        public String getCurrent_page() {
            return current_page;
        }

        public int getTotal_page() {
            return total_page;
        }
    }

    /**
     * One job; also the entry type of the compare list, where only job_id and position are set.
     */
    public static class ListBean {
        /**
         * job_id and position have setters so compare entries can be built on the client.
         */
        private String job_id;
        private String position;
        /**
         * Kept as text; parse it before using it as a number.
         */
        private String star;

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStar() {
            return star;
        }
    }
}
