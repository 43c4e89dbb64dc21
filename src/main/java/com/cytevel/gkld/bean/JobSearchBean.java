/*
 * Holds a job or exam search response: totals in three places, paging state, the filter currently
 * applied and the result rows. Every scalar, page numbers and totals included, is a String, so a
 * caller must parse before comparing or counting. Nested types are static holders with accessors
 * only, and any member stays null until set. Field declarations are interleaved with accessors in
 * several nested types; this placement has no effect on behaviour.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class JobSearchBean {

    /**
     * SearchCountBean, CountInfoBean and PageInfoBean.CountBean each carry exam_total and
     * job_total but are separate classes, so one cannot be assigned to another even though the
     * fields match.
     */
    private SearchCountBean search_count;

    private CountInfoBean count_info;

    private PageInfoBean page_info;

    private SelectedDataBean selected_data;
    /**
     * Kept as raw text; no accepted values are enforced here, so callers compare the string
     * directly.
     */
    private String is_valid;

    /**
     * Null until set; callers must tell a missing list apart from an empty one before reading
     * rows.
     */
    private List<ListBean> list;

    public SearchCountBean getSearch_count() {
        return search_count;
    }

    public void setSearch_count(SearchCountBean search_count) {
        this.search_count = search_count;
    }

    public CountInfoBean getCount_info() {
        return count_info;
    }

    public void setCount_info(CountInfoBean count_info) {
        this.count_info = count_info;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfoBean page_info) {
        this.page_info = page_info;
    }

    public SelectedDataBean getSelected_data() {
        return selected_data;
    }

    public void setSelected_data(SelectedDataBean selected_data) {
        this.selected_data = selected_data;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The filter echoed back with the results: education id and name, major id and name, and the
     * list of chosen areas.
     */
    public static class SelectedDataBean {
        private String selected_education;

        public String getSelected_education() {
            return selected_education;
        }

        public void setSelected_education(String selected_education) {
            this.selected_education = selected_education;
        }

        public String getSelected_education_name() {
            return selected_education_name;
        }

        public void setSelected_education_name(String selected_education_name) {
            this.selected_education_name = selected_education_name;
        }

        public String getSelected_major_name() {
            return selected_major_name;
        }

        public void setSelected_major_name(String selected_major_name) {
            this.selected_major_name = selected_major_name;
        }

        private String selected_education_name;
        private String selected_major_name;
        /**
         * The major is stored both as an id and as a name, so a caller can show the name while
         * sending the id.
         */
        private String selected_major_id;
        /**
         * Null when no list was set; each element is a cid and name pair.
         */
        private List<SelectedAreaListBean> selected_area_list;

        public String getSelected_major_id() {
            return selected_major_id;
        }

        public void setSelected_major_id(String selected_major_id) {
            this.selected_major_id = selected_major_id;
        }

        public List<SelectedAreaListBean> getSelected_area_list() {
            return selected_area_list;
        }

        public void setSelected_area_list(List<SelectedAreaListBean> selected_area_list) {
            this.selected_area_list = selected_area_list;
        }

        /**
         * One chosen area, its cid and display name both held as text.
         */
        public static class SelectedAreaListBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Adds seven_days_new beside the two totals it shares with SearchCountBean.
     */
    public static class CountInfoBean {
        private String exam_total;

        public String getJob_total() {
            return job_total;
        }

        public void setJob_total(String job_total) {
            this.job_total = job_total;
        }

        public String getExam_total() {
            return exam_total;
        }

        public void setExam_total(String exam_total) {
            this.exam_total = exam_total;
        }

        public String getSeven_days_new() {
            return seven_days_new;
        }

        public void setSeven_days_new(String seven_days_new) {
            this.seven_days_new = seven_days_new;
        }

        private String seven_days_new;
        private String job_total;
    }

    /**
     * current_page and total_page are Strings, so "2" of "5" must be parsed to integers before
     * deciding whether another page remains; comparing the strings would rank "10" before "9".
     */
    public static class PageInfoBean {

        /**
         * Totals scoped to paging, held in their own nested type rather than reusing
         * SearchCountBean.
         */
        private CountBean count;
        private String current_page;
        private String total_page;

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        /**
         * Same two fields as SearchCountBean, but a distinct type, so values are copied field by
         * field if needed.
         */
        public static class CountBean {
            private String exam_total;
            private String job_total;

            public String getJob_total() {
                return job_total;
            }

            public void setJob_total(String job_total) {
                this.job_total = job_total;
            }

            public String getExam_total() {
                return exam_total;
            }

            public void setExam_total(String exam_total) {
                this.exam_total = exam_total;
            }
        }
    }

    /**
     * Holds the totals for the whole search, separate from count_info and page_info.count.
     */
    public static class SearchCountBean {
        private String exam_total;

        public String getJob_total() {
            return job_total;
        }

        public void setJob_total(String job_total) {
            this.job_total = job_total;
        }

        public String getExam_total() {
            return exam_total;
        }

        public void setExam_total(String exam_total) {
            this.exam_total = exam_total;
        }

        private String job_total;
    }

    /**
     * One result row. exam_id and article_id are separate identifiers, so a row can refer to an
     * exam and to an article independently.
     */
    public static class ListBean {

        private String top_status;
        private String title;
        private String area_name;

        public String getExam_type() {
            return exam_type;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        private String exam_category_name;
        private String exam_type;
        /**
         * Display text for the row's time, stored as it arrives rather than as a parsed date.
         */
        private String time_show;
        private String exam_id;
        /**
         * enroll_status_code, top_status and the job counts below stay text, so a count like
         * total_jobs "8" beside suit_jobs "3" needs parsing before comparison.
         */
        private String enroll_status_code;
        private String total_jobs;
        private String suit_jobs;
        private String article_id;

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getEnroll_status_code() {
            return enroll_status_code;
        }

        public void setEnroll_status_code(String enroll_status_code) {
            this.enroll_status_code = enroll_status_code;
        }

        public String getTotal_jobs() {
            return total_jobs;
        }

        public void setTotal_jobs(String total_jobs) {
            this.total_jobs = total_jobs;
        }

        public String getSuit_jobs() {
            return suit_jobs;
        }

        public void setSuit_jobs(String suit_jobs) {
            this.suit_jobs = suit_jobs;
        }

        public String getTop_status() {
            return top_status;
        }

        public void setTop_status(String top_status) {
            this.top_status = top_status;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getExam_category_name() {
            return exam_category_name;
        }

        public void setExam_category_name(String exam_category_name) {
            this.exam_category_name = exam_category_name;
        }
    }
}
