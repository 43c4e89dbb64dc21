/*
 * Binds the message-detail layout. The constructor looks up the root LinearLayout once, plus a
 * RelativeLayout, a SpringView and a RecyclerView, and exposes the last three as public fields for
 * the owning screen to drive directly. The layout declares no variables. The dirty-flag cycle (the
 * constructor marks the binding dirty, requestRebind schedules executeBindings, executeBindings
 * clears the flag) therefore writes nothing to the views.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;

public class ActivityMessageDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 belongs
     * to the root, so these ids start at 1.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final RelativeLayout contentLayout;

    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SpringView springView;

    static {
        VIEWS_WITH_IDS.put(R.id.rl_content, 1);
        VIEWS_WITH_IDS.put(R.id.spring_refresh, 2);
        VIEWS_WITH_IDS.put(R.id.recycview, 3);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The size 4 covers the root in slot 0 plus the three id-mapped views in slots 1 to 3;
        // every slot index read below must stay under this size.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means the layout string that bind() checks is gone from
        // this view once the binding owns it, so bind() on the same view would throw.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.springView = (SpringView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, because a full refresh supersedes any pending bit; 0x1 is the
     * only flag this binding uses.
     */
    public void invalidateAll() {
        synchronized (this) {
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
     * Returns false for every id because the layout has no variables, so a caller can see that the
     * value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so hasPendingBindings reports false afterwards;
     * with no expressions there is nothing else to write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMessageDetailBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check as well, so an untagged
        // view or one from another layout raises the exception instead of being cast.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }

}
