/*
 * Wraps a layout made of a root RelativeLayout that holds an image view. The constructor finds the
 * image by id and the root by tag, exposes both, and requests an initial pass. With no variables,
 * setVariable refuses every id and executeBindings only clears the dirty flag, which starts at -1
 * so hasPendingBindings() is true until that pass.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytevel.gkld.R;

public class UpdateImageLayoutBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pic1, 1);
    }
    // views
    public final ImageView ivPic1;
    public final RelativeLayout rlRoot;

    private long mDirtyFlags = -1L;
    
    public UpdateImageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, 1 for ivPic1 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivPic1 = (ImageView) bindings[1];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Only the tag-found root has its binding tag cleared; ivPic1 keeps its own.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static UpdateImageLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not this layout's tagged root.
        if (!"layout/update_image_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateImageLayoutBinding(bindingComponent, view);
    }
}
