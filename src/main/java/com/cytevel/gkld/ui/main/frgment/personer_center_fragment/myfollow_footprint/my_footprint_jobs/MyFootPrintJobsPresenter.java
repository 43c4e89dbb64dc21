/*
 * Fetches the logged-in user's footprint history for the jobs tab, sending "position" alongside
 * the user id. getdata follows the notice presenter's flow of connectivity check, loader and
 * subscriber, but takes no page and never calls finishRefresh, since its view has no pull control.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_jobs;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class MyFootPrintJobsPresenter extends BasePresenter<MyFootPrintJobsView.view> implements MyFootPrintJobsView.presenter {
    private Context mContext;

    public MyFootPrintJobsPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getdata() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            // Without a network no request is made; the no-network view is shown and any loader is
            // removed.
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            getView().showLoading();
            ApiRequests.getInstance().fetchFootprints(new Subscriber() {
                @Override
                public void onCompleted() {
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Error hides the loader as completion does, then shows a generic retry
                    // message.
                    onCompleted();
                    getView().showMessage("系统错误，请重试");
                }

                @Override
                public void onNext(Object o) {
                    handleResult((HttpResult<HistoryFootPrintBean>) o);
                }

                public void handleResult(HttpResult<HistoryFootPrintBean> result) {
                    // Only code 1 passes data to setData; any other code shows the server's
                    // message instead.
                    if (result.getCode() == 1) {
                        getView().setData(result.getData());
                    } else getView().showMessage(result.getMessage());
                }
            }, Apt.getInstance().getLoginUserId(),"position");
        }
    }
}
