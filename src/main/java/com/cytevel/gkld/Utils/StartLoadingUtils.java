/*
 * Builds a white, full-screen, vertical column with the launcher icon, a sync icon and a loading
 * text, and spins or stops only the sync icon through static start and stop. Both do nothing until
 * getLoadingView has run.
 */
package com.cytevel.gkld.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

/**
 * 启动时盖满全屏的加载层（由调用方 3000 ms 后关闭）。start/stop 作用于最近一次建的视图。
 */
public class StartLoadingUtils {
    /**
     * Overwritten by each getLoadingView call.
     */
    private static ImageView loadingImage;

    public static View getLoadingView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Centres the three children vertically and horizontally.
        layout.setGravity(android.view.Gravity.CENTER);
        // The opaque background hides the screen below.
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickability absorbs touches meant for the screen below.
        layout.setClickable(true);
        ImageView logo = new ImageView(context);
        logo.setImageResource(R.mipmap.ic_launcher);
        layout.addView(logo);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(android.R.drawable.ic_popup_sync);
        layout.addView(loadingImage);
        TextView textView = new TextView(context);
        textView.setText("正在加载...");
        layout.addView(textView);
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
