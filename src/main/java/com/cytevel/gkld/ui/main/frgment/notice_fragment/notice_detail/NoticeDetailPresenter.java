/*
 * Handles requests and actions for a NoticeDetailView.view: it loads a page of the notice, toggles
 * the follow state, and routes share, job list and correction clicks. The view supplies every
 * request parameter through its getters and receives results through setData, setBeanSubscribe and
 * setSubscirbe.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction.CorrectionActivity;

import rx.Subscriber;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView.view> implements NoticeDetailView.presenter {

    private Context mContext;

    public NoticeDetailPresenter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * When offline, it shows the no-network view and hides loading without sending a request. When
     * online, the full-screen loader is shown only for the first load, because load-more shows
     * progress on its own button. setData runs on success and hideLoading runs on completion.
     */
    @Override
    public void getData(int articleId) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            if(!getView().getIsAdd()) getView().showLoading();
            // Request arguments in order: article id, current page from the view, login user id,
            // remind id.
            ApiRequests.getInstance().fetchNoticeDetail(new ResultSubscriber<>(mContext, new ResultCallback<NoticeDetailBean>() {
                        @Override
                        public void onSuccess(NoticeDetailBean result) {
                            getView().setData(result);
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    }), articleId, getView().getPage(), Apt.getInstance().getLoginUserId(), getView().getRemindId());
        }


    }

    /**
     * A missing, empty or "0" user id, or an exception while reading it, sends the user to login
     * instead of calling the server.
     */
    @Override
    public void subscrible(View view) {

        String userId;
        try {
            userId = Apt.getInstance().getLoginUserId();
            if (TextUtils.isEmpty(userId) || userId.equals("0")) {
                getView().showMessage("请先登录");
                LoginActivity.actionStart(mContext);
                return;
            }
        } catch (Exception e) {
            getView().showMessage("请先登录");
            LoginActivity.actionStart(mContext);
            return;
        }

        // Empty means no notice is loaded yet, so no request is sent; otherwise "1" asks to follow
        // and "0" asks to unfollow.
        String subscribeValue = getView().getIsSubScribe();

        if (!TextUtils.isEmpty(subscribeValue)) {

            ApiRequests.getInstance().subscribePush(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleResult((HttpResult) o);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                public void handleResult(HttpResult result) {
                    // Only result code 1 changes state. The flag is flipped before setSubscirbe
                    // redraws, because setSubscirbe reads the stored flag. Errors and other codes
                    // leave the screen unchanged.
                    if (result.getCode() == 1) {
                        if (subscribeValue.equals("1"))
                            getView().showMessage("关注成功，你可在“我”-“我的关注”中查看哦~ ");
                        else
                            getView().showMessage("取消关注成功");

                        getView().setBeanSubscribe();
                        getView().setSubscirbe();

                    }
                }
            }, userId, getView().getArticleId(), "", subscribeValue);
        }
    }

    @Override
    public void share(View view) {
        getView().showSharePopWindow();
    }

    /**
     * Needs exam info from the loaded notice, because getExamId reads it.
     */
    @Override
    public void showJobs(View v) {
        JobListActivity.actionStart(mContext, getView().getExamId());
    }

    @Override
    public void correction(View v) {

        CorrectionActivity.actionStart(mContext, getView().getArticleId());

    }
}
