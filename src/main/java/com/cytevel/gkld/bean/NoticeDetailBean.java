/*
 * Holds a notice detail response: article metadata, the article body as one String, paging for the
 * body, an exam timetable and a list of related notices. Every scalar is a String, including
 * flags, counts and each time bound, and each member stays null until its setter runs. The nested
 * types have accessors only, so any formatting, parsing or range check happens in the callers that
 * read them.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class NoticeDetailBean {

    private ArticleInfoBean article_info;
    private PageInfoBean page_info;
    private ExamInfoBean exam_info;
    /**
     * Raw body text, returned exactly as stored, with no trimming or escaping here.
     */
    private String article_content;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfoBean page_info) {
        this.page_info = page_info;
    }

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public void setExam_info(ExamInfoBean exam_info) {
        this.exam_info = exam_info;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    /**
     * Declared after the other members' accessors; null until set, so callers must check before
     * iterating.
     */
    private List<RelationListBean> relation_list;

    public List<RelationListBean> getRelation_list() {
        return relation_list;
    }

    public void setRelation_list(List<RelationListBean> relation_list) {
        this.relation_list = relation_list;
    }

    /**
     * Metadata for the article, including the text flags is_subscribe, is_paginate, has_relation
     * and is_exam, whose encoding is not checked here.
     */
    public static class ArticleInfoBean {

        private String title;
        private String author;
        private String origin;
        private String source_page_url;
        private String des;
        private String share_url;
        private String is_subscribe;
        private String is_paginate;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Creation time kept as text, so ordering by it needs parsing first.
         */
        private String create_time;

        public String getHas_relation() {
            return has_relation;
        }

        public void setHas_relation(String has_relation) {
            this.has_relation = has_relation;
        }

        /**
         * Nothing here ties this flag to relation_list; each is set and read independently.
         */
        private String has_relation;//是否有相关考试

        public String getIs_exam() {
            return is_exam;
        }


        /**
         * Sits between its getter and setter; declaration order does not affect behaviour.
         */
        private String is_exam;//是否是考试

        public void setIs_exam(String is_exam) {
            this.is_exam = is_exam;
        }


        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSource_page_url() {
            return source_page_url;
        }

        public void setSource_page_url(String source_page_url) {
            this.source_page_url = source_page_url;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getIs_paginate() {
            return is_paginate;
        }

        public void setIs_paginate(String is_paginate) {
            this.is_paginate = is_paginate;
        }
    }

    /**
     * Both values are text, so "3" of "3" reads as the last page only after parsing both to
     * integers.
     */
    public static class PageInfoBean {

        private String current_page;
        private String total_page;


        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }
    }

    /**
     * Exam timetable of enrolment, audit, payment, print, written and interview stages, each a
     * start and end pair of Strings; nothing here checks that a start precedes its end or that
     * either bound is present.
     */
    public static class ExamInfoBean {

        /**
         * job_count is a number held as text, like every other value in this type.
         */
        private String exam_id;
        private String job_count;
        private String enroll_time_start;
        private String enroll_time_end;
        private String audit_time_start;
        private String audit_time_end;
        private String payment_time_start;
        private String payment_time_end;
        private String print_time_start;
        private String print_time_end;
        private String interview_time_start;
        private String interview_time_end;

        public String getEnroll_entrance() {
            return enroll_entrance;
        }

        public void setEnroll_entrance(String enroll_entrance) {
            this.enroll_entrance = enroll_entrance;
        }

        /**
         * Entrance text kept separate from the enrolment start and end bounds.
         */
        private String enroll_entrance;



        public String getWritten_time_start() {
            return written_time_start;
        }

        public void setWritten_time_start(String written_time_start) {
            this.written_time_start = written_time_start;
        }

        public String getWritten_time_end() {
            return written_time_end;
        }

        public void setWritten_time_end(String written_time_end) {
            this.written_time_end = written_time_end;
        }

        /**
         * Declared after their accessors but shaped like the other start and end pairs.
         */
        private String written_time_start;
        private String written_time_end;

        public String getJob_count() {
            return job_count;
        }

        public void setJob_count(String job_count) {
            this.job_count = job_count;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        /**
         * Each getter returns the stored String as is, so an unset bound comes back null rather
         * than empty.
         */
        public String getEnroll_time_start() {
            return enroll_time_start;
        }

        public void setEnroll_time_start(String enroll_time_start) {
            this.enroll_time_start = enroll_time_start;
        }

        public String getEnroll_time_end() {
            return enroll_time_end;
        }

        public void setEnroll_time_end(String enroll_time_end) {
            this.enroll_time_end = enroll_time_end;
        }

        public String getAudit_time_start() {
            return audit_time_start;
        }

        public void setAudit_time_start(String audit_time_start) {
            this.audit_time_start = audit_time_start;
        }

        public String getAudit_time_end() {
            return audit_time_end;
        }

        public void setAudit_time_end(String audit_time_end) {
            this.audit_time_end = audit_time_end;
        }

        public String getPayment_time_start() {
            return payment_time_start;
        }

        public void setPayment_time_start(String payment_time_start) {
            this.payment_time_start = payment_time_start;
        }

        public String getPayment_time_end() {
            return payment_time_end;
        }

        public void setPayment_time_end(String payment_time_end) {
            this.payment_time_end = payment_time_end;
        }

        public String getPrint_time_start() {
            return print_time_start;
        }

        public void setPrint_time_start(String print_time_start) {
            this.print_time_start = print_time_start;
        }

        public String getPrint_time_end() {
            return print_time_end;
        }

        public void setPrint_time_end(String print_time_end) {
            this.print_time_end = print_time_end;
        }

        public String getInterview_time_start() {
            return interview_time_start;
        }

        public void setInterview_time_start(String interview_time_start) {
            this.interview_time_start = interview_time_start;
        }

        public String getInterview_time_end() {
            return interview_time_end;
        }

        public void setInterview_time_end(String interview_time_end) {
            this.interview_time_end = interview_time_end;
        }
    }

    /**
     * One related notice row: title, article_id, area and category names, time_show display text
     * and job_count, all held as text.
     */
    public static class RelationListBean {
        private String title;
        private String article_id;
        private String area_name;
        private String exam_category_name;
        private String time_show;
        /**
         * A count per related notice, separate from the job_count in ExamInfoBean.
         */
        private String job_count;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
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

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }

        public String getJob_count() {
            return job_count;
        }

        public void setJob_count(String job_count) {
            this.job_count = job_count;
        }
    }
}
