package com.cytevel.gkld.bean;

import java.util.List;

/**
 * 公告列表 of /api/v2/article/get. list grows in place when further pages are appended.
 */
public class NoticeBean {

    private CountInfoBean count_info;
    private PageInfoBean page_info;
    /**
     * Areas the server filtered by; adopted as the default selection when the user has none.
     */
    private List<Province.ProvinceBean.CityBean> selected_area_list;
    private List<ListBean> list;

    public CountInfoBean getCount_info() {
        return count_info;
    }

    public PageInfoBean getPage_info() {
        return page_info;
    }

    public List<Province.ProvinceBean.CityBean> getSelected_area_list() {
        return selected_area_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CountInfoBean {
        private String search_count;

        public String getSearch_count() {
            return search_count;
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
     * article_id and top_status are numbers sent as strings (top_status 1 or 2 shows the top badge).
     */
    public static class ListBean {
        private String article_id;
        private String title;
        private String time_show;
        private String top_status;
        private String exam_category_name;
        private String area_name;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime_show() {
            return time_show;
        }

        public String getTop_status() {
            return top_status;
        }

        public String getExam_category_name() {
            return exam_category_name;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
