/*
 * Contract between the footprint fragment and its presenter. The presenter drives the loading
 * state and delivers data through view; presenter declares no methods.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_notice;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.HistoryFootPrintBean;

public interface MyFootPrintNoticeView {

    interface view extends MvpView {
        void setData(HistoryFootPrintBean footPrints);

        void showLoading();

        void hideLoading();
    }

    interface presenter {
    }
}
