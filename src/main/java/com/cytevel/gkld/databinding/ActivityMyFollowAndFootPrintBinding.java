/*
 * Holds direct references to the tab strip and the pager of the follow-and-footprint screen so the
 * host can pair them up; no data is bound. The views are looked up once in the constructor through
 * mapBindings. The dirty-flag methods only track whether the empty executeBindings pass has run
 * yet.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevel.gkld.R;

public class ActivityMyFollowAndFootPrintBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Id-to-slot table: the tab layout goes to slot 1 and the pager to slot 2, after the root in
     * slot 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        VIEWS_WITH_IDS.put(R.id.tab_layout, 1);
        VIEWS_WITH_IDS.put(R.id.view_pager, 2);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityMyFollowAndFootPrintBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables to mark one by one;
            // hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout defines no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMyFollowAndFootPrintBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, means the view was not inflated from this layout, and the
        // RuntimeException stops the casts in the constructor.
        if (!"layout/activity_my_follow_and_foot_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFollowAndFootPrintBinding(bindingComponent, view);
    }

}
