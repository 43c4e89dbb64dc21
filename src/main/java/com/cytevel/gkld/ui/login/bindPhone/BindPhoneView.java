/*
 * Contract between the bind-phone screen and its presenter: the view exposes form input and WeChat
 * profile values and reacts to results, while each presenter click handler receives the clicked
 * View.
 */
package com.cytevel.gkld.ui.login.bindPhone;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface BindPhoneView {
    interface view extends MvpView {

        String getPhoneNumber();

        String getCode();

        String getwxUnionId();

        String getwxAvatar();

        String getwxNickName();

        String getwxGender();

        void loginSuccess(int state);

        void cuntDownGetCodeTime();

        void clearPhone();
    }

    interface presenter {

        void getCode(View view);

        void submit(View view);

        void clearPhone(View view);
    }
}
