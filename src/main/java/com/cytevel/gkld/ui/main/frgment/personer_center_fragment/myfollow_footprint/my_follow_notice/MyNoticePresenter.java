/*
 * Loads one page of the logged-in user's subscribed notices for the notice fragment. getdata
 * checks connectivity, swaps the no-network view, shows the loader and sends the request. The
 * subscriber passes a successful result to setData or shows the server's message, and both
 * completion and error end the pull and hide the loader.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_notice;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class MyNoticePresenter extends BasePresenter<MyNoticeView.view> implements MyNoticeView.presenter {

    private Context mContext;

    public MyNoticePresenter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Without a connection, no request is made: the no-network view is shown, the pull ended and
     * the spinner hidden.
     */
    public void getdata(int page) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().finishRefresh();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            getView().showLoading();
            ApiRequests.getInstance().fetchSubscriptionList(new Subscriber() {
                @Override
                public void onCompleted() {
                    getView().finishRefresh();
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Error ends the pull and hides the loader exactly as completion does, then
                    // shows a generic retry message.
                    onCompleted();
                    getView().showMessage("系统错误，请重试");
                }

                @Override
                public void onNext(Object o) {
                    handleResult((HttpResult<SubscribeListBean>) o);
                }

                public void handleResult(HttpResult<SubscribeListBean> result) {
                    // Only code 1 counts as success; on any other code the list is left as it was,
                    // so a pending load-more keeps isAdd set in the fragment.
                    if (result.getCode() == 1) {
                        getView().setData(result.getData());
                    } else getView().showMessage(result.getMessage());
                }
            }, Apt.getInstance().getLoginUserId(), page, "");
        }
    }
}
