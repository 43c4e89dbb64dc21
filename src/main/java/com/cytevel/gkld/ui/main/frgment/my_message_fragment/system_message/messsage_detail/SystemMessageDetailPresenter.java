/*
 * Loads one system message's detail for the detail activity. When offline it shows the no-network
 * state and hides loading. Otherwise it shows loading and calls fetchSystemMessageDetail with the
 * logged-in user's id and the message id. The result goes to setData, or to showMessage when the
 * call is not successful.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.SystemMessageDetailBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class SystemMessageDetailPresenter extends BasePresenter<SystemMessageDetailView.view>
        implements SystemMessageDetailView.presenter {

    private Context mContext;

    public SystemMessageDetailPresenter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     *  获取系统消息
     */
    public void getData(String id) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Loading is hidden here as well, since a retry may have started it.
            getView().showNoNetWork();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            getView().showLoading();
            ApiRequests.getInstance().fetchSystemMessageDetail(new Subscriber() {
                @Override
                public void onCompleted() {
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Reuses onCompleted so the loading overlay is removed before the error text
                    // is shown.
                    onCompleted();
                    getView().showMessage("系统错误，请重试");
                }

                @Override
                public void onNext(Object o) {
                    // The subscriber is raw, so each emitted item has to be cast to the detail
                    // result type.
                    handleResult((HttpResult<SystemMessageDetailBean>) o);
                }

                public void handleResult(HttpResult<SystemMessageDetailBean> result) {
                    // Code 1 is the only success; any other code shows the message text the server
                    // sent.
                    if (result.getCode() == 1) {//操作成功
                        getView().setData(result.getData());
                    } else {
                        getView().showMessage(result.getMessage());
                    }
                }
            }, Apt.getInstance().getLoginUserId(), id);
        }
    }
}
