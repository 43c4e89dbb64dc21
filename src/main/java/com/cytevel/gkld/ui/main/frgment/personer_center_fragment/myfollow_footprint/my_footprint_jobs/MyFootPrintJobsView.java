/*
 * Contract between the footprint jobs fragment and its presenter: the loader toggles and setData
 * sit on top of MvpView, and presenter declares nothing.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_jobs;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.HistoryFootPrintBean;

public interface MyFootPrintJobsView {
    interface view extends MvpView {
        void showLoading();
        void hideLoading();
        void setData(HistoryFootPrintBean bean);
    }

    interface presenter {}

}
