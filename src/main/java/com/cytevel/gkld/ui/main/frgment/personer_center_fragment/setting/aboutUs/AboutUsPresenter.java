/*
 * Routes clicks on the about screen by view id. The contact row asks the view to show the
 * copy-and-open dialog. The user-agreement row opens the web page screen with type USERSET, which
 * fetches its content from the server.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;

public class AboutUsPresenter extends BasePresenter<AboutUsView.view> implements AboutUsView.presenter {
    private  Context mContext;
    public AboutUsPresenter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public void onClick(View V) {
        // Any id not listed falls through with no action.
        switch (V.getId()){
            case R.id.ll_we_chat:
                getView().showToWechatPop();
                break;

            case R.id.ll_userxieyi:
                WebViewWithUrlAndTitleActivity.actionStart(mContext,
                        "用户协议",
                        WebViewWithUrlAndTitleActivity.USERSET);

                break;
        }
    }
}
