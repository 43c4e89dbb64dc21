/*
 * Holds a job detail response: a nested InfoBean with the job's own fields and two lists of name
 * and value pairs. Every scalar, including counts and yes-or-no flags, is kept as a String, so
 * callers parse or compare text themselves. Nested types carry accessors only, and any member
 * stays null until its setter runs.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class JobDetailBean {

    private InfoBean info;
    /**
     * Both lists hold FormatJobBean, so each entry is a label and a text value; a list that was
     * never set is null, not empty.
     */
    private List<FormatJobBean> format_job;
    /**
     * Same element type as format_job, kept as a separate list so the two groups can be shown
     * apart.
     */
    private List<FormatJobBean> job_data_fields;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<FormatJobBean> getFormat_job() {
        return format_job;
    }

    public void setFormat_job(List<FormatJobBean> format_job) {
        this.format_job = format_job;
    }

    public List<FormatJobBean> getJob_data_fields() {
        return job_data_fields;
    }

    public void setJob_data_fields(List<FormatJobBean> job_data_fields) {
        this.job_data_fields = job_data_fields;
    }

    /**
     * Counts such as views_count, intention_count and hires arrive as text, so a value like "12"
     * must be parsed before arithmetic or numeric sorting.
     */
    public static class InfoBean {

        private String job_id;
        private String position;
        private String share_url;
        private String exam_title;
        private String views_count;
        private String intention_count;
        private String hires;
        /**
         * The is_ fields are flags held as Strings; their encoding is not checked here, so callers
         * compare the raw text.
         */
        private String is_intention;
        private String is_subscribe;
        private String is_match;
        private String star;

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getExam_title() {
            return exam_title;
        }

        public void setExam_title(String exam_title) {
            this.exam_title = exam_title;
        }

        public String getViews_count() {
            return views_count;
        }

        public void setViews_count(String views_count) {
            this.views_count = views_count;
        }

        public String getIntention_count() {
            return intention_count;
        }

        public void setIntention_count(String intention_count) {
            this.intention_count = intention_count;
        }

        public String getHires() {
            return hires;
        }

        public void setHires(String hires) {
            this.hires = hires;
        }

        public String getIs_intention() {
            return is_intention;
        }

        public void setIs_intention(String is_intention) {
            this.is_intention = is_intention;
        }

        public String getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getIs_match() {
            return is_match;
        }

        public void setIs_match(String is_match) {
            this.is_match = is_match;
        }
    }

    /**
     * A plain label and value pair, reused as the element type of both lists above.
     */
    public static class FormatJobBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
