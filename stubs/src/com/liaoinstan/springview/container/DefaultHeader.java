// Stand-in for the SpringView library, which is not served here; written from the app's callers.
// A plain text header built in code.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultHeader extends BaseHeader {

    private Context context;
    private TextView titleView;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Only a centred line of text is built here, while the library's default header also shows
        // an arrow and a progress indicator.
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setText("下拉刷新");
        return titleView;
    }

    @Override
    public void onDetach(View v) {

    }

    @Override
    public void onScroll(View v, int scrollY) {

    }

    @Override
    public void setPullState(View v, boolean canPullDown) {
        titleView.setText(canPullDown ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void showLoading() {
        titleView.setText("正在刷新");
    }

    @Override
    public void showIdle() {
        titleView.setText("下拉刷新");
    }
}
