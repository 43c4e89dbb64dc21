/*
 * Contract between the notice fragment and its presenter: view lists the callbacks the presenter
 * drives on top of MvpView, and presenter declares nothing.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_notice;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.SubscribeListBean;

public interface MyNoticeView {
    interface view extends MvpView {
        void finishRefresh();
        void showLoading();
        void hideLoading();
        void setData(SubscribeListBean bean);
    }

    interface presenter {}

}
