/*
 * Fetches one page of the logged-in user's system messages for the system-message screen.
 * getData(page) checks the network, shows loading and requests the page. The subscriber ends the
 * refresh and the loading on completion or error, and passes a successful result to the view's
 * setData.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class SystemMessagePresenter extends BasePresenter<SystemMessageView.view> implements SystemMessageView
        .presenter {

    private Context mContext;

    public SystemMessagePresenter(Context context) {
        super(context);
        mContext = context;
    }

    public void getData(int page) {
        // With no network, it shows the no-network state, clears loading and the refresh state and
        // sends no request.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().finishRefresh();
            getView().hideLoading();
            return;
        }
        getView().hideNoNetWork();
        getView().showLoading();
        ApiRequests.getInstance().fetchSystemMessages(new Subscriber<HttpResult<SystemMessageBean>>() {
            @Override
            public void onCompleted() {
                // Both the pull gesture and the loading overlay end here, and onError reuses this,
                // so neither stays open after a failed request.
                getView().finishRefresh();
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                onCompleted();
                getView().showMessage("系统错误，请重试");
            }

            @Override
            public void onNext(HttpResult<SystemMessageBean> result) {
                onResult(result);
            }

            public void onResult(HttpResult<SystemMessageBean> result) {
                // Code 1 means success. On any other code the server message is shown and the list
                // stays as it was, while the view's isAdd stays set, so a following pull-up asks
                // for the same page again.
                if (result.getCode() == 1)
                    getView().setData(result.getData());
                else {
                    getView().showMessage(result.getMessage());
                }
            }
        }, Apt.getInstance().getLoginUserId(), page);
    }
}
