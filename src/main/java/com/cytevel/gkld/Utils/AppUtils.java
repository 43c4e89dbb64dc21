/*
 * Builds the app's reusable UI pieces and runs a few system queries, all as static methods with no
 * shared state. The creat* methods inflate a placeholder layout through DataBindingUtil, which
 * reaches DataBinderMapper, set at most one field on the binding and return only the root view for
 * the caller to add to its own container. alertNoticeDialog and showSharePopWindow show their UI
 * at once and report back through listeners. isBackground, startApp and isWeixinAvilible wrap
 * ActivityManager, Intent and PackageManager calls.
 */
package com.cytevel.gkld.Utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.cytevel.gkld.R;
import com.cytevel.gkld.databinding.GkleHeadLayoutBinding;
import com.cytevel.gkld.databinding.NoFollowBinding;
import com.cytevel.gkld.databinding.NoInternetLayoutBinding;
import com.cytevel.gkld.databinding.NoMessageBinding;

import java.util.List;

/**
 * Shared dialogs, placeholder views and app/system checks.
 */
public class AppUtils {

    /**
     * alertNoticeDialog calls onCancel from the negative button and onSubmit from the positive
     * one, passing the dialog that was clicked. AlertDialog buttons close the dialog after the
     * click, so a listener does not need to dismiss it.
     */
    public interface dialogListener {
        void onCancel(DialogInterface dialog);

        void onSubmit(DialogInterface dialog);
    }

    /**
     * listener is dereferenced only inside the click handlers, so it must be non-null; a null
     * listener fails when a button is pressed, not when the dialog is built.
     */
    public static void alertNoticeDialog(Context context, String title, String msg, String cancelTxt, String submitTxt, final dialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(dialog);
                    }
                })
                .setPositiveButton(submitTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSubmit(dialog);
                    }
                })
                .show();
    }

    /**
     * 无网络视图，点击"重新加载"回调 listener
     */
    public static View creatNoWifyDialog(Context context, View.OnClickListener listener) {
        // Inflating with a null parent and attachToRoot false returns a detached root with no
        // parent layout params; the caller adds it where it is needed. The cast to
        // NoInternetLayoutBinding relies on DataBinderMapper's case for no_internet_layout.
        NoInternetLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.no_internet_layout, null, false);
        binding.tvReload.setOnClickListener(listener);
        return binding.getRoot();
    }

    public static View creatNoFollowDialog(Context context, String text) {
        NoFollowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.no_follow, null, false);
        // The caller's text replaces whatever tvMessage shows by default, so one layout serves
        // every "nothing followed" message.
        binding.tvMessage.setText(text);
        return binding.getRoot();
    }

    public static View creatNoMessageDialog(Context context) {
        NoMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.no_message, null, false);
        return binding.getRoot();
    }

    public static View creatJobOverDialog(Context context, String text) {
        GkleHeadLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gkle_head_layout, null, false);
        // The gkle_head_layout header is reused as a notice view, with the caller's text in
        // tvContent.
        binding.tvContent.setText(text);
        return binding.getRoot();
    }

    /**
     * 加载图标的旋转动画，一秒一圈，无限循环
     */
    public static Animation getLoadingAdnimation(Context context) {
        // Pivots at 0.5 of the view's own width and height, so the icon turns about its centre.
        // With a linear interpolator and 1000 ms per turn, it moves a steady 0.36 degrees per
        // millisecond.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * 应用是否不在前台
     */
    public static boolean isBackground(Context context) {
        // Returns true only when the app's process is found and its importance is something other
        // than IMPORTANCE_FOREGROUND; for example, IMPORTANCE_VISIBLE counts as background. A null
        // process list, or no process named exactly as the package, returns false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * 把应用带到前台，bundle 可为 null
     */
    public static void startApp(Context context, ComponentName componentName, Bundle bundle) {
        // A MAIN/LAUNCHER intent for componentName behaves like a launcher tap.
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, and
        // RESET_TASK_IF_NEEDED brings an existing task forward rather than stacking a new screen
        // on it.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Flags of 0 fetch only basic package info. The loop returns on the first exact
        // package-name match, and a null list counts as not installed.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 底部分享弹窗：微信好友 / 朋友圈 / 取消
     */
    public static void showSharePopWindow(final View view, final String url, final String title, final String content, PopupWindow.OnDismissListener listener) {
        // The focusable flag passed to the constructor, together with the transparent background
        // and setOutsideTouchable, lets a touch outside the window or the back key dismiss it.
        // Every path also dismisses it from a button, so the caller's OnDismissListener runs after
        // a share, a cancel or an outside touch. The friend button passes true and the circle
        // button passes false as WXShareUtils.share's last argument. showAtLocation anchors the
        // window to view's window at the bottom, with no offset.
        final Context context = view.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_popwindow, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(listener);
        contentView.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShareUtils.share(context, url, title, content, true);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXShareUtils.share(context, url, title, content, false);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
