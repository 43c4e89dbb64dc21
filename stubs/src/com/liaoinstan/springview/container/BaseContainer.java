// Stand-in for the SpringView library, which is not served here; written from the app's callers
// (DefaultFooter, RefreshHeaderView, SpringView users). A header or footer shown by SpringView.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseContainer {

    /** Builds the view; it may attach it to viewGroup itself or return it for SpringView to attach. */
    public abstract View createView(LayoutInflater inflater, ViewGroup viewGroup);

    public abstract void onDetach(View v);

    public abstract void onScroll(View v, int scrollY);

    /** canPull: the drag has gone far enough that releasing it refreshes / loads. */
    public abstract void setPullState(View v, boolean canPull);

    public abstract void showLoading();

    public abstract void showIdle();
}
