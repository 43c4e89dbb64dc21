/*
 * Holds one page of the exams linked to a reminder message: page_info with current and total page
 * as strings, and list rows with an int exam id, title, creation time, exam category name and area
 * name. Only getters exist, so the values are read, never changed, through this class.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * Exams of one remind message (/api/notice/detail); a row opens the job list of its exam.
 */
public class RemindMessageDetailBean {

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

    public static class ListBean {
        /**
         * The exam id is an int here, while the page numbers are strings.
         */
        private int exam_id;
        private String title;
        private String create_time;
        private String exam_category_name;
        private String area_name;

        public int getExam_id() {
            return exam_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExam_category_name() {
            return exam_category_name;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
