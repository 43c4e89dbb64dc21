/*
 * Holds view references for a small layout with a cancel text view and a to-wechat text view. The
 * constructor finds both by id and the root layout by tag, then requests an initial pass. There
 * are no variables or expressions, so setVariable refuses every id and executeBindings only resets
 * the dirty flag; click handling on the two views is left to whoever holds this binding.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class ToWechatPopwindowBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_to_wechat, 2);
    }
    
    // views
    public final TextView tvCancel;
    public final TextView tvToWechat;
    private final LinearLayout mboundView0;
    
    /**
     * Only bit 0x1 exists here, set by invalidateAll; with no variables nothing else ever sets it.
     */
    private long mDirtyFlags = -1L;
    
    public ToWechatPopwindowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the tag-found root; slots 1 and 2 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvToWechat = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the one pass this binding needs, after which hasPendingBindings() returns
        // false.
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
        // Nothing can be set, so every variable id is refused.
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
    public static ToWechatPopwindowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout's root.
        if (!"layout/to_wechat_popwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToWechatPopwindowBinding(bindingComponent, view);
    }
}
