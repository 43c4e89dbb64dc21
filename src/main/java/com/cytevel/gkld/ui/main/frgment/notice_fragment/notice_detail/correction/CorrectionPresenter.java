/*
 * Handles the correction screen's two click actions. submit first compares the typed code with the
 * one CodeUtils holds. On a mismatch it shows a message, redraws the code and stops without
 * sending anything. Otherwise it sends the article id, the encoded content and the contact through
 * ApiRequests, shows the server's message, and closes the screen only when the result code is 1.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.Utils.CodeUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class CorrectionPresenter extends BasePresenter<CorrectionView.view> implements
        CorrectionView.presenter {

    public CorrectionPresenter(Context context) {
        super(context);
    }

    @Override
    public void submit(View view) {
        // Exact, case-sensitive match against the value from the same CodeUtils singleton that
        // drew the image.
        if (!getView().getetCode().equals(CodeUtils.getInstance().getCode())) {
            getView().showMessage("请输入正确的验证码");
            getView().updateCode();
            return;
        }
        // onCompleted and onError are empty, so after a failed request the user sees no message
        // and the screen stays open.
        ApiRequests.getInstance().submitCorrection(new Subscriber() {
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

            public void handleResult(HttpResult httpResult) {
                getView().showMessage(httpResult.getMessage());
                if (httpResult.getCode() == 1) {
                    getView().finishActivity();
                }
            }
        }, getView().getArticleId(), getView().getContent(), getView().getContact());
    }

    @Override
    public void updateCode(View view) {
        getView().updateCode();
    }
}
