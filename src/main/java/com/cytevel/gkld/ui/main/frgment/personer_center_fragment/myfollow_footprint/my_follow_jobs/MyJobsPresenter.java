/*
 * Fetches one page of the logged-in user's subscriptions of type "position" and passes it to the
 * MyJobsView. Each getdata call checks the network first, then shows loading and sends the
 * request. A response with code 1 goes to setData; any other code has its server message shown.
 * Completion and errors both end the refresh and the loading view, and errors also show a generic
 * message.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_jobs;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class MyJobsPresenter extends BasePresenter<MyJobsView.view>
        implements MyJobsView.presenter{
    private Context mContext;

    public MyJobsPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getdata(int page){
        // Offline, no request is sent; the pull is ended and the loading view hidden.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().finishRefresh();
            getView().hideLoading();
            return;
        }else {
            getView().hideNoNetWork();
        }
        getView().showLoading();
        ApiRequests.getInstance().fetchSubscriptionList(new Subscriber
                () {
            // This callback and onError end the refresh and the loading view.
            @Override
            public void onCompleted() {
                getView().finishRefresh();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                onCompleted();
                getView().showMessage("系统错误，请重试");
            }

            @Override
            public void onNext(Object t) {
                // The subscriber is raw, so each item arrives as Object and is cast unchecked to
                // the expected result type.
                handleResult((HttpResult<SubscribeListBean>) t);
            }
            public void handleResult(HttpResult<SubscribeListBean> result) {
                if (result.getCode() == 1) {
                    getView().setData(result.getData());
                } else {
                    getView().showMessage(result.getMessage());
                }
            }
        },Apt.getInstance().getLoginUserId() , page,"position");
    }


}
