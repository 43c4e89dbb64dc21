/*
 * Contract between the related-notice screen and its presenter: the view receives fetched data
 * through setData, and the presenter side declares no methods.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.RelationNoticeBean;

public interface RelationNoticeView{
    public interface view extends MvpView{
        void setData(RelationNoticeBean bean);
    }

    public interface presenter{}
}
