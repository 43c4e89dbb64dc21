/*
 * A list of date groups, each holding the visit entries of that date.
 */
package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 我的足迹 of /api/my/visitLog, grouped by date. log_id is the id of the visited notice or job.
 */
public class HistoryFootPrintBean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One date and the entries visited on it.
     */
    public static class ListBeanX {
        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One visited item. title and article_title are separate texts, and article_title may
         * belong to a parent notice.
         */
        public static class ListBean {
            private String log_id;
            private String title;
            private String article_title;

            public String getLog_id() {
                return log_id;
            }

            public String getTitle() {
                return title;
            }

            public String getArticle_title() {
                return article_title;
            }
        }
    }
}
