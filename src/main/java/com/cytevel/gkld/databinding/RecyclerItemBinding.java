/*
 * Holds a list row with a LinearLayout root and a public CheckBox found by resource id. No
 * variables or expressions are bound, so callers drive the checkbox directly through the field.
 * The constructor maps the views and marks the binding dirty, and each pass only clears that flag.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;

public class RecyclerItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The checkbox is the view with id R.id.title, stored at index 1. It is found by id, so
        // its tag is left as it is.
        sViewsWithIds.put(R.id.title, 1);
    }
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.CheckBox titleCheckBox;

    public RecyclerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and the checkbox at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleCheckBox = (android.widget.CheckBox) bindings[1];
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

    public static RecyclerItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's marker string,
        // including a view with no tag.
        if (!"layout/recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
