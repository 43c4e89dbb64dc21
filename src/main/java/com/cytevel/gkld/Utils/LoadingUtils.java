/*
 * Builds a full-size, touch-absorbing layout with a centred sync icon, and spins or stops that
 * icon through static start and stop. Call getLoadingView first and add the view to the screen;
 * start and stop do nothing until a view has been built.
 */
package com.cytevel.gkld.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 列表加载中视图。每次 getLoadingView 新建一个视图，start/stop 只作用于最近一次建的那个。
 */
public class LoadingUtils {
    /**
     * Replaced on every getLoadingView call, and the only link that start and stop have to a view.
     */
    private static ImageView loadingImage;

    public static View getLoadingView(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A clickable layout consumes taps, so the views underneath get none while it is shown.
        layout.setClickable(true);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(android.R.drawable.ic_popup_sync);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(loadingImage, params);
        return layout;
    }

    public static void start() {
        if (loadingImage != null) {
            loadingImage.startAnimation(AppUtils.getLoadingAdnimation(loadingImage.getContext()));
        }
    }

    public static void stop() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }
}
