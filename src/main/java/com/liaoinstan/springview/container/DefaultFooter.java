/*
 * Provides a pull-up "load more" footer. createView inflates the footer layout into the given
 * parent and sets the chosen drawable as the spinner. setPullState switches the title text
 * depending on whether releasing would start loading, showLoading swaps the title for the spinner,
 * and showIdle swaps them back. createView must run before the other methods, because they use the
 * views it looks up.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.R;

/**
 * 提供一个默认的上拉加载样式
 */
public class DefaultFooter extends BaseContainer {

    private Context context;
    private ProgressBar progressBar;
    private int drawableResId;
    private TextView titleView;

    public DefaultFooter(Context context) {
        // Falls back to the library's small progress drawable.
        this(context, R.drawable.progress_small);
    }

    public DefaultFooter(Context context, int drawableResId) {
        this.context = context;
        this.drawableResId = drawableResId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself rather than the layout root,
        // and the lookups below search inside that parent.
        View view = inflater.inflate(R.layout.default_footer, viewGroup, true);
        titleView = view.findViewById(R.id.default_footer_title);
        progressBar = view.findViewById(R.id.default_footer_progressbar);
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // The indeterminate drawable is the one shown while the bar spins.
        progressBar.setIndeterminateDrawable(drawable);
        return view;
    }

    @Override
    public void onDetach(View v) {

    }

    @Override
    public void onScroll(View v, int scrollY) {

    }

    @Override
    public void setPullState(View v,boolean canPullUp) {
        // canPullUp true means the pull has gone far enough that releasing triggers loading.
        if (canPullUp){
            titleView.setText("松开载入更多");
        }else{
            titleView.setText("查看更多");
        }
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the title's space, so the footer layout does not shift.
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIdle() {
        // Resets the text in case the last pull state left the release prompt showing.
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

}
