/*
 * Fetches one page of a remind message's detail list for the logged-in user and passes it to the
 * view. A request is made only when the device is connected. The loader is shown before the
 * request, and setData receives the parsed bean on success. The loader and pull animation are
 * ended in onComplete.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail;

import android.content.Context;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.RemindMessageDetailBean;
import com.cytevel.gkld.http.ApiRequests;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView.view> implements MessageDetailView.presenter {

    private Context mContext;

    public MessageDetailPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void getData(int id, int page) {
        // Offline, nothing is requested; the loader is hidden, the pull ended and the no-network
        // state shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            getView().showNoNetWork();
            getView().hideLoading();
            getView().finishRefresh();
        }else {

            getView().hideNoNetWork();
            getView().showLoading();
            // On success the bean goes to setData, which decides between append and replace.
            // onComplete then hides the loader and ends the pull.
            ApiRequests.getInstance().fetchRemindMessageDetail(new ResultSubscriber(mContext, new ResultCallback<RemindMessageDetailBean>() {
                @Override
                public void onSuccess(RemindMessageDetailBean remindMessageDetailBean) {

                    getView().setData(remindMessageDetailBean);
                }

                @Override
                public void onComplete() {
                    getView().hideLoading();
                    getView().finishRefresh();
                }
            }), Apt.getInstance().getLoginUserId(),id,page);
        }
    }
}
