/*
 * Finds a name text view and a count text view under a LinearLayout root and exposes both as
 * public fields for the caller to set. No variables are bound, and executeBindings() only clears
 * the dirty flag that invalidateAll() set. Instances are built through bind() on a view that is
 * already inflated.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class MyfollowTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_name to slot 1 and tv_count to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvCount;
    public final TextView tvName;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
    }

    public MyfollowTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, name and count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.tvCount = (TextView) bindings[2];
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        // Sets bit 1 so pending work shows until the first pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the pending flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this, hasPendingBindings() reports false until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static MyfollowTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; otherwise RuntimeException is thrown.
        if ("layout/myfollow_tab_0".equals(view.getTag())) {
            return new MyfollowTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
