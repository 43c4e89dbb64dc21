/*
 * Handles the two actions of the phone-change screen. getCode and submit both refuse a number
 * equal to the stored phone, and otherwise call ApiRequests with a Subscriber whose result code 1
 * means success. A captcha success tells the view to start its countdown. A submit success closes
 * the screen, updates the cached user's phone and saves that user again through Apt.setUser.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.Utils.LogP;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView.view> implements UpdatePhoneView.presenter {
    public UpdatePhonePresenter(Context context) {
        super(context);
    }

    @Override
    public void getCode(View view) {
        // The comparison is an exact string match, so the same number typed with extra characters
        // is not caught here.
        if (Apt.getInstance().getUserInfo().getUserinfo().getPhone().equals(getView().getPhoneNumber())) {
            getView().showMessage("更改的手机号不能和之前的手机号一样");
            return;
        }
        ApiRequests.getInstance().requestCaptcha(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged, so the user sees no message and no countdown starts.
                LogP.e("login", throwable.getMessage());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                handleCodeResult(httpResult);
            }

            public void handleCodeResult(HttpResult result) {
                // Only code 1 starts the countdown. Any other code shows the server's message and
                // leaves the button state unchanged.
                if (result.getCode() == 1) {
                    getView().cuntDownGetCodeTime();

                } else {
                    getView().showMessage(result.getMessage());

                }
            }
        }, getView().getPhoneNumber(), 1);
    }

    @Override
    public void submit(View view) {
        // Captured once so the success callback stores the same number that passed the check
        // above.
        final String phone = getView().getPhoneNumber();
        if (Apt.getInstance().getUserInfo().getUserinfo().getPhone().equals(phone)) {
            getView().showMessage("更改的手机号不能和之前的手机号一样");
            return;
        }
        ApiRequests.getInstance().editPhone(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(HttpResult httpResult) {
                handleSubmitResult(httpResult);
            }

            public void handleSubmitResult(HttpResult result) {
                // The server message is shown for both success and failure.
                getView().showMessage(result.getMessage());
                if (result.getCode() == 1) {
                    getView().finishiActivity();
                    // Updates the cached user object in place, and the setUser call after it
                    // persists that same object.
                    Apt.getInstance().getUserInfo().getUserinfo().setPhone(phone);
                    Apt.getInstance().setUser(Apt.getInstance().getUserInfo());
                }
            }
        }, Apt.getInstance().getLoginUserId(), getView().getPhoneNumber(), getView().getCode());
    }

}
