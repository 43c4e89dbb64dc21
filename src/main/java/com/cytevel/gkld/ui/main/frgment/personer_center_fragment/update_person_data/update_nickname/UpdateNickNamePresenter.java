/*
 * Sends the view's nickname with the logged-in user id, shows the server's message, and on code 1
 * writes the new nickname into the cached user and closes the screen.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

/**
 * Saves the typed nickname, then updates the cached user.
 */
public class UpdateNickNamePresenter extends BasePresenter<UpdateNickNameView.view> implements UpdateNickNameView.presenter {
    public UpdateNickNamePresenter(Context context) {
        super(context);
    }

    @Override
    public void submit(View view) {
        // Read once before the request, so the value cached on success is exactly the one sent,
        // even if the box changes meanwhile.
        final String nickName = getView().getNickName();
        ApiRequests.getInstance().editNickname(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(HttpResult result) {
                // Shown for every answer, whether it succeeded or not.
                getView().showMessage(result.getMessage());
                if (result.getCode() == 1) {
                    // Changes the nickname on the cached user object and hands it back to setUser,
                    // so screens reading Apt see the new name.
                    UserBean user = Apt.getInstance().getUserInfo();
                    user.getUserinfo().setNickname(nickName);
                    Apt.getInstance().setUser(user);
                    getView().finishiActivity();
                }
            }
        }, Apt.getInstance().getLoginUserId(), nickName);
    }
}
