/*
 * Fetches the logged-in user's footprint history and reports the outcome to the attached view.
 * getdata first checks connectivity. When offline it shows the no-network state, hides loading and
 * returns. Otherwise it clears that state, shows loading and subscribes to the footprint request.
 * A result code of 1 passes the data to setData, any other code shows the server's message, and an
 * error hides loading and shows a retry message.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_notice;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class MyFootPrintNoticePresenter extends BasePresenter<MyFootPrintNoticeView.view> implements MyFootPrintNoticeView.presenter {


    private Context mContext;

    public MyFootPrintNoticePresenter(Context context) {
        super(context);
        mContext = context;
    }


    public void getdata() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {

            getView().showNoNetWork();
            // The loading state is cleared on the offline path as well, so no spinner stays up
            // when no request is sent.
            getView().hideLoading();
            return;
        } else {
            getView().hideNoNetWork();
        }
        getView().showLoading();
        // The request is sent with the logged-in user's id and an empty string as its second
        // parameter.
        ApiRequests.getInstance().fetchFootprints(new Subscriber() {
            @Override
            public void onCompleted() {
                // Loading is hidden on normal completion. onError reuses this method so failures
                // hide it too.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading state first, then shows a generic "system error, please retry"
                // message.
                onCompleted();
                getView().showMessage("系统错误，请重试");
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so each item arrives as Object and is cast unchecked to
                // HttpResult<HistoryFootPrintBean>.
                handleResult((HttpResult<HistoryFootPrintBean>) o);
            }

            public void handleResult(HttpResult<HistoryFootPrintBean> bean) {
                // Code 1 is the success case. Any other code shows the message carried in the
                // response instead of data.
                if (bean.getCode() == 1) {
                    getView().setData(bean.getData());
                } else {
                    getView().showMessage(bean.getMessage());
                }
            }
        }, Apt.getInstance().getLoginUserId(), "");
    }
}
