/*
 * Runs the settings screen. It binds a SettingPresenter into the layout so that the binding's
 * click handlers call the presenter. It sets the logout button's label from the stored login state
 * and shows the installed version name. The presenter calls back through SettingView.view to close
 * this screen or to open a share popup, which is filled from values kept in the version
 * preferences.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity<ActivitySettingBinding,SettingView.view,SettingPresenter>implements SettingView.view{

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the caller needs to pass an Activity context.
     */
    public static void actionStart(Context context){
        Intent intent =new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("设置",getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
       // An empty id and the id "0" both count as logged out. SettingPresenter.exitLogin uses the
       // same test, so the label shown here matches what a click on that button does.
       if(TextUtils.isEmpty(Apt.getInstance().getLoginUserId())||Apt.getInstance().getLoginUserId().equals("0")){
           mDataBinding.exitLoginText.setText("登录");
       }
       String versionName=SystemUtils.getLocalVersionName(mContext);
       mDataBinding.versionNameText.setText("当前版本:"+versionName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(mContext);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showShareToPresenter() {
        // Content, title and URL come from the Constants.VERSION preferences file. A key that was
        // never written yields an empty string, which is passed to the popup as is.
        SharedPreferences versionSp=mContext.getSharedPreferences(Constants.VERSION,Context.MODE_PRIVATE);
        String content=versionSp.getString(Constants.ANDROIDVERSIONSHARECONTENT,"");
        String title=versionSp.getString(Constants.ANDROIDVERSIONSHARETITLE,"");
        String url=versionSp.getString(Constants.ANDROIDVERSIONSHAREURL,"");
        AppUtils.showSharePopWindow(mDataBinding.getRoot(), url, title, content, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
