/*
 * Backs the remind-message list with server calls and reports results to the view. getData checks
 * connectivity, shows the loader and fetches one page for the logged-in user. The response goes to
 * setData, and the loader and pull animation end in onComplete. clearList builds a confirm dialog;
 * its submit button calls the delete endpoint and clears the local list only when the result code
 * is 1. setAllisRead calls the mark-read endpoint, shows the server message and updates local rows
 * only on code 1.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.databinding.MyMessageDialogBinding;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class RemindMessagePresenter extends BasePresenter<ReMindMessageView.view> implements ReMindMessageView.presenter {

    private Context mContext;
    /**
     * Replaced by a fresh inflation on each clearList call; only the latest dialog's views are
     * held.
     */
    private MyMessageDialogBinding dialogBinding;

    public RemindMessagePresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void clearList(View view) {
        //弹出清空数据的弹窗
        final AlertDialog dialog = new AlertDialog.Builder(view.getContext()).create();
        //使用databinding生成dialogView
        dialogBinding = MyMessageDialogBinding.inflate(LayoutInflater.from(mContext));
        // Close and cancel share this listener; both only dismiss and leave the list unchanged.
        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        dialogBinding.closeButton.setOnClickListener(dialogClickListener);
        dialogBinding.tvCancel.setOnClickListener(dialogClickListener);
        dialogBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //清空提醒消息
                ApiRequests.getInstance().deleteAllReminds(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        handleResult(httpResult);
                    }

                    private void handleResult(HttpResult httpResult) {
                        // Code 1 is the only result treated as success. Only then is the adapter
                        // emptied locally and the dialog closed; any other code leaves both as
                        // they were.
                        if (httpResult.getCode()==1){
                            getView().clearAll();
                            dialog.dismiss();
                        }
                    }
                }, Apt.getInstance().getLoginUserId());
            }
        });

        // The content view is set after show(). AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(dialogBinding.getRoot());
    }

    @Override
    public void setAllisRead(View view) {
        // Errors are ignored here as well. The server message is shown for every result, but rows
        // are marked read only when the code is 1.
        ApiRequests.getInstance().markNoticeRead(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                handleResult(httpResult);
            }

            private void handleResult(HttpResult httpResult) {
                getView().showMessage(httpResult.getMessage());
                if (httpResult.getCode()==1){
                    getView().setAllisRead();
                }
            }
        }, Apt.getInstance().getLoginUserId());
    }

    @Override
    public void getData(int page) {
        // Without network no request is sent; the pull is ended, the loader hidden and the
        // no-network state shown instead.
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            getView().showNoNetWork();
            getView().finishRefresh();
            getView().hideLoading();
        }else {
            getView().hideNoNetWork();
            getView().showLoading();
            // setData runs on success; finishRefresh and hideLoading run from onComplete, once the
            // request finishes.
            ApiRequests.getInstance().fetchNoticeMessages(new ResultSubscriber(mContext, new ResultCallback<NoticeMessageBean>() {
                @Override
                public void onSuccess(NoticeMessageBean noticeMessageBean) {
                    getView().setData(noticeMessageBean);
                }

                @Override
                public void onComplete() {
                    getView().finishRefresh();
                    getView().hideLoading();
                }
            }),
                    Apt.getInstance().getLoginUserId(),page);
        }
    }
}
