/*
 * Finds one message text view under a RelativeLayout root and exposes it as a public field;
 * nothing is data-bound. The only state is the dirty flag, set by invalidateAll() at construction
 * and cleared by executeBindings(), and hasPendingBindings() reports it. Instances come from
 * bind() on a view that already carries this layout's tag.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class NoFollowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_message to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    public final TextView tvMessage;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_message, 1);
    }

    public NoFollowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the message view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.tvMessage = (TextView) bindings[1];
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

    public static NoFollowBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag throws RuntimeException.
        if ("layout/no_follow_0".equals(view.getTag())) {
            return new NoFollowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
