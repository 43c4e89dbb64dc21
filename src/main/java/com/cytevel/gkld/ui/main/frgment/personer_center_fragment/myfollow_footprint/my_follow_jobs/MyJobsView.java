/*
 * Declares the calls MyJobsPresenter makes on its fragment, besides those inherited from MvpView,
 * such as showMessage and the network notices. The presenter side declares nothing.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_jobs;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.SubscribeListBean;

public interface MyJobsView {

    interface view extends MvpView {
        void setData(SubscribeListBean subscribeListBean);

        void showLoading();

        void hideLoading();

        void finishRefresh();
    }

    interface presenter {

    }
}
