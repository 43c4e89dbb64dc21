/*
 * A pull-to-refresh header for the springview container, made of one centered TextView whose text
 * follows the pull, loading and idle callbacks.
 */
package com.cytevel.gkld.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * 下拉刷新头部：一行随状态变化的提示文字
 */
public class RefreshHeaderView extends BaseHeader {
    private Context context;
    private TextView titleView;

    public RefreshHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The label is created here, so setPullState, showLoading and showIdle rely on createView
        // having run first. It uses the constructor's context and 15dp vertical padding, and the
        // container itself is returned with the label added.
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setText("下拉刷新");
        viewGroup.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewGroup;
    }

    @Override
    public void onDetach(View v) {

    }

    @Override
    public void onScroll(View v, int scrollY) {

    }

    @Override
    public void setPullState(View v, boolean canPullDown) {
        // True switches to the release prompt; false restores the pull prompt that showIdle also
        // sets.
        if (canPullDown) {
            titleView.setText("松开刷新");
        } else {
            titleView.setText("下拉刷新");
        }
    }

    @Override
    public void showLoading() {
        titleView.setText("正在刷新...");
    }

    @Override
    public void showIdle() {
        titleView.setText("下拉刷新");
    }
}
