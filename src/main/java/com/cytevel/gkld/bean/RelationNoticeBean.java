/*
 * Wraps a list of NoticeDetailBean.RelationListBean items, kept by reference and null until the
 * setter runs.
 */
package com.cytevel.gkld.bean;

import java.util.List;

public class RelationNoticeBean {
    private List<NoticeDetailBean.RelationListBean> list;

    public List<NoticeDetailBean.RelationListBean> getList() {
        return list;
    }

    public void setList(List<NoticeDetailBean.RelationListBean> list) {
        this.list = list;
    }
}
