/*
 * Runs the about screen. It binds AboutUsPresenter for clicks. When the presenter asks, it puts
 * fixed text on the clipboard and shows a dialog that either launches an external app's main
 * activity or is cancelled.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding,AboutUsView.view,AboutUsPresenter>implements AboutUsView.view{


    /**
     * As with SettingActivity, no new-task flag is added, so the caller should pass an Activity
     * context.
     */
    public static void actionStart(Context context){
        Intent intent=new Intent(context,AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("关于我们",getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {

    }


    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(mContext);
    }

    @Override
    public void showToWechatPop() {

            // The dialog is created before the listeners so that the anonymous click handlers can
            // capture it, which is why it is final, and dismiss it.
            final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
                    mContext).create();


            // 获取剪贴板管理服务
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里
            clip.setText("示例助手");


            // The layout is inflated without a parent because setView supplies the container.
            // Layout params declared on the root are therefore not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.to_wechat_popwindow, null);
            TextView copyTv = view.findViewById(R.id.tv_to_wechat);
            TextView cancelCopyTv = view.findViewById(R.id.tv_cancel);

            cancelCopyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            copyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the app is not installed, the click does nothing and the dialog stays
                    // open.
                    if (!AppUtils.isWeixinAvilible(AboutUsActivity.this.mContext)) {
                        return;
                    }

                    Intent intent = new Intent();
                    // An explicit component with ACTION_MAIN and CATEGORY_LAUNCHER starts the
                    // other app's entry screen. FLAG_ACTIVITY_NEW_TASK puts that screen in the
                    // other app's own task.
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);

                }
            });
            // Launching the other app does not dismiss this dialog, so it is still showing when
            // the user returns.
            alertDialog.setView(view);


            alertDialog.show();

    }
}
