/*
 * Exposes the cancel and submit labels of the exit popup so that callers can attach their own
 * click handling. mapBindings places the labels in slots 1 and 2 by id and the root in slot 0.
 * Nothing is bound from data, so a rebind only resets the dirty flag.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class ExitPopwindowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table decides the array slot of each label; the array length of 3 in the constructor
     * is these two slots plus the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelText;
    /**
     * Starts with every bit set and is replaced with 1 by the constructor's invalidateAll, so the
     * first executeBindings is what clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView submitText;

    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
    }

    public ExitPopwindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[1];
        this.submitText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * This is the only factory here, so the popup's view must be inflated elsewhere and passed in
     * with its root tag intact, or this throws.
     */
    public static ExitPopwindowBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/exit_popwindow_0".equals(view.getTag())) {
            return new ExitPopwindowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
