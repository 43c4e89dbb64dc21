/*
 * Maps a RelativeLayout root and two child views found by resource id. The constructor marks the
 * binding dirty through invalidateAll, and the rebind pass just resets that mark.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

/**
 * Holds the header's image and text views. No variables are bound, so executeBindings() only clears the dirty
 * flags.
 */
public class GkleHeadLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_image and tv_content are looked up by id into slots 1 and 2. Only the root, at slot 0,
     * carries a binding tag, which is why only rlRoot has its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImage;
    public final TextView tvContent;
    private final RelativeLayout rlRoot;
    /**
     * Non-zero from the start, so hasPendingBindings() reports true until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public GkleHeadLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static GkleHeadLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, null included, is rejected with a
        // RuntimeException.
        if (!"layout/gkle_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GkleHeadLayoutBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
        // No variable ids exist for this layout, so every id is rejected with false.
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
}
