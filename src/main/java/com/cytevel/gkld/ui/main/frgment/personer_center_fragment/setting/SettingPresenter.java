/*
 * Handles the settings screen's clicks: opening the about page, sharing and logging in or out.
 * Logging out clears the stored user and the selected cities, finishes every activity that Apt
 * tracks, opens the login screen and notifies login listeners. If no user is logged in, it opens
 * the login screen and closes only the settings screen.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.AboutUsActivity;

import java.util.ArrayList;

public class SettingPresenter extends BasePresenter<SettingView.view> implements SettingView.presenter{
    /**
     * Kept so the login screen can be started from this context.
     */
    private Context mContext;

    public SettingPresenter(Context mContext){
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public void toAboutUs(View v) {
        AboutUsActivity.actionStart(v.getContext());
    }

    @Override
    public void exitLogin(View v) {
        // This is the same logged-in test that SettingActivity.initViews uses for the button
        // label.
        if (!TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) && !Apt.getInstance().getLoginUserId().equals("0")) { // 已经登陆了
            Apt.getInstance().setUser(null);
            Apt.getInstance().setSelectCities(new ArrayList<>());
            getView().showMessage("退出成功");
            // 关闭所有已打开的Activity
            for (Activity activity : Apt.getInstance().activities) {
                activity.finish();
            }
            LoginActivity.actionStart(mContext);
            // Runs after the user is cleared, so listeners read the logged-out state.
            LoginDataListenerManarge.getInstance().notifyLoginData();
        } else { // 还没登陆, 点退出登录, 然后跳到登陆页面
            LoginActivity.actionStart(mContext);
            getView().finishActivity();
        }
    }

    @Override
    public void shareToPResenter(View v) {
        getView().showShareToPresenter();
    }


}
