/*
 * Wraps a layout that has only a RelativeLayout root, with no child views, variables or
 * expressions. The binding exists so the root can be tied to a binding object. Each pass clears
 * the dirty bit and writes nothing.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

public class NoMessageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table and no tagged children, the root is the only view mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout rootLayout;

    public NoMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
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

    public static NoMessageBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's marker string. Otherwise, null tags included, a
        // RuntimeException is thrown.
        if (!"layout/no_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoMessageBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
