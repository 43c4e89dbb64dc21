/*
 * Holds the views of the no-connection layout: a RelativeLayout root and a reload TextView found
 * by resource id. No variables or expressions are bound. The constructor maps the views, links the
 * binding to the root and marks it dirty. executeBindings only clears that dirty state.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;

public class NoInternetLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_reload, 1);
    }
    public final android.widget.TextView tvReload;
    private final android.widget.RelativeLayout rootLayout;

    public NoInternetLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and the reload text at index 1, which the id table above
        // assigns. Only the root's tag is cleared, because the text view is found by id and not by
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReload = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses. Any nonzero value makes
                // hasPendingBindings true until the next pass clears it.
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

    public static NoInternetLayoutBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or not tagged at all, fails this check and causes a
        // RuntimeException.
        if (!"layout/no_internet_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoInternetLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
