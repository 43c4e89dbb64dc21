/*
 * Looks up the relation-notice screen's RecyclerView under a LinearLayout root and exposes it as a
 * public field; no data is bound. The flag methods exist for the ViewDataBinding contract: the
 * constructor marks the binding dirty, and the empty executeBindings pass clears it.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevel.gkld.R;

public class ActivityRelationNoticeBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        // The list goes to slot 1, after the root in slot 0.
        VIEWS_WITH_IDS.put(R.id.recycview, 1);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityRelationNoticeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root and the list.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, which clears the flag but writes
        // nothing.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the field here is what makes hasPendingBindings turn false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityRelationNoticeBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // A mismatched tag and a missing tag both end in a RuntimeException.
        if (!"layout/activity_relation_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRelationNoticeBinding(bindingComponent, view);
    }

}
