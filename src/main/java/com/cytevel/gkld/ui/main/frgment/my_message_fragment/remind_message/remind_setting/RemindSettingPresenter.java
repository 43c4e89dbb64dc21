/*
 * Loads and saves the user's reminder settings for the remind-setting screen. getRemindSet checks
 * the network, shows loading and asks the server for the logged-in user's saved settings, then
 * hands a successful result to the view's setData. onSubmit collects the selected category ids
 * from the view's list as a comma-separated string and sends them with the user id. It closes the
 * screen when the server answers with code 1.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.RemindSetBean;
import com.cytevel.gkld.http.ApiRequests;

import java.util.List;

import rx.Subscriber;

public class RemindSettingPresenter extends BasePresenter<RemindSettingView.view> implements RemindSettingView
        .presenter {

    private Context mContext;

    public RemindSettingPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void getRemindSet() {
        // Without a network no request is sent: the no-network state is shown and any loading
        // overlay is cleared.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().hideLoading();
            return;
        }
        getView().hideNoNetWork();
        getView().showLoading();
        ApiRequests.getInstance().fetchRemindSettings(new Subscriber<HttpResult<RemindSetBean>>() {
            @Override
            public void onCompleted() {
                // The loading overlay is removed here, after the stream completes, and on an error.
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The error path reuses onCompleted, so the overlay is removed before the error
                // message appears.
                onCompleted();
                getView().showMessage("系统错误，请重试");
            }

            @Override
            public void onNext(HttpResult<RemindSetBean> result) {
                onResult(result);
            }

            public void onResult(HttpResult<RemindSetBean> result) {
                // Only code 1 counts as success; any other code shows the server's message and
                // leaves the list unchanged.
                if (result.getCode() == 1)
                    getView().setData(result.getData());
                else {
                    getView().showMessage(result.getMessage());
                }
            }
        }, Apt.getInstance().getLoginUserId());
    }

    @Override
    public void onSubmit(final View view) {
        ApiRequests.getInstance().setRemind(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult o) {
                onResult(o);
            }

            public void onResult(HttpResult result) {
                // The server's message is shown for every answer, whether it succeeds or not; only
                // code 1 closes the screen.
                getView().showMessage(result.getMessage());
                if (result.getCode() == 1)
                    getView().finishActivity();
            }
        }, Apt.getInstance().getLoginUserId(), getSettingSelectedIds());
    }

    /**
     * Builds the ids in list order. If the items with cid 2 and 5 are selected, the builder holds
     * "2,5,", which is cut to "2,5". With nothing selected the result is the empty string.
     */
    public String getSettingSelectedIds() {
        List<BaseDataBean.ExamCategorysBean> categories = getView().getAdapterList();
        StringBuilder idsBuilder = new StringBuilder();
        String ids;
        for (int i = 0; i < categories.size(); i++) {
            BaseDataBean.ExamCategorysBean category = categories.get(i);
            if (category.isSelected()) {
                idsBuilder.append(category.getCid() + ",");
            }
        }
        // drop the trailing comma
        if (idsBuilder.length() > 0) {
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
            ids = idsBuilder.toString();
        } else
            ids = "";
        return ids;
    }
}
