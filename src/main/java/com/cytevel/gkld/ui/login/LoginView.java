/*
 * Contract between the login screen and its presenter: the view exposes the typed phone number and
 * code plus navigation callbacks, and each presenter method takes the clicked View so the layout
 * can bind to it.
 */
package com.cytevel.gkld.ui.login;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface LoginView {


    interface view extends MvpView {

        String getPhoneNumber();
        void cuntDownGetCodeTime();
        String getCode();
        void loginSuccess(int open_resume);
        void finishActivity();

    }

    interface presenter {
        void getCode(View view);
        void WXlogin(View view);
        void submit(View view);
        void finishActivity(View view);
        void toUserXieyi(View view);
    }
}
