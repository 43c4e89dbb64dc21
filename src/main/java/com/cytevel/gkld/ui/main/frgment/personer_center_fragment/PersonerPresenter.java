/*
 * Turns clicks in the personal center into screen launches. setting and toHelp open their screens
 * whether or not a user is logged in. onClick first checks for a login and, without one, shows a
 * prompt and opens the login screen; with one, it picks the target screen by the id of the clicked
 * view.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.MyFollowAndFootPrintActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.SettingActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback.SuggestFeedbackActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.UpdatePersonActivity;

/**
 * 个人中心界面 presenter
 */

public class PersonerPresenter extends BasePresenter<PersonerView.view> implements PersonerView.presenter {

    private Context mContext;

    public PersonerPresenter(Context context) {
        super(context);

        mContext = context;

    }


    @Override
    public void setting(View view) {
        SettingActivity.actionStart(view.getContext());
    }

    @Override
    public void toHelp(View view) {
        WebViewWithUrlAndTitleActivity.actionStart(mContext, "帮助中心", WebViewWithUrlAndTitleActivity.HELPCENTER);
    }

    @Override
    public void onClick(View view) {
        // An empty user id, or "0", counts as logged out. For example, an id of "0" sends any
        // onClick to the login screen.
        if (TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) ||
                Apt.getInstance().getLoginUserId().equals("0")) {

            getView().showMessage("请登录");
            LoginActivity.actionStart(mContext);
        } else {

            switch (view.getId()) {
                // Reached only when already logged in, so it reopens the login screen.
                case R.id.tv_login:
                    LoginActivity.actionStart(view.getContext());
                    break;
                case R.id.tv_update_data:
                    UpdatePersonActivity.actionStart(view.getContext());
                    break;
                case R.id.tv_resume:
                    // Fully qualified because this package also has a class named
                    // PersonResumeActivity; this call starts the one in person_resume.
                    com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity.actionStart(view.getContext());
                    break;
                case R.id.tv_setting:
                    SettingActivity.actionStart(view.getContext());
                    break;
                case R.id.tv_suggest:
                    SuggestFeedbackActivity.actionStart(view.getContext());
                    break;
                case R.id.my_footprint:
                    // ZUJI and GUANZHU choose which list the shared screen shows.
                    MyFollowAndFootPrintActivity.actionStart(view.getContext(), MyFollowAndFootPrintActivity.ZUJI);
                    break;
                case R.id.tv_myfollow:
                    MyFollowAndFootPrintActivity.actionStart(view.getContext(), MyFollowAndFootPrintActivity.GUANZHU);
                    break;
            }
            //已经登录

        }

    }

}
