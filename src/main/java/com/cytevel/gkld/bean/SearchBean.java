/*
 * Holds the rows of an announcement search, each with an int article id, title, display time, area
 * name and exam category name. Unlike the other list beans it has no page_info, so it carries no
 * paging data.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 公告搜索结果 of /api/article/search; a row opens the notice article_id.
 */
public class SearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int article_id;
        private String title;
        private String time_show;
        private String area_name;
        private String exam_category_name;

        public int getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime_show() {
            return time_show;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getExam_category_name() {
            return exam_category_name;
        }
    }
}
