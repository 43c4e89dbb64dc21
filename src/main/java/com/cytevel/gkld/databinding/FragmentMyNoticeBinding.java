/*
 * Wraps an inflated my-notice layout whose LinearLayout root holds a RelativeLayout container, a
 * SpringView and a RecyclerView. The constructor maps four slots, clears the root's layout tag,
 * stores this binding on the root and requests one rebind. No variables or observed fields exist,
 * so rebinding only sets and clears bit 0x1 without touching a view. bind() checks the tag of the
 * view it is given before wrapping it.
 */
package com.cytevel.gkld.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;

/**
 * Binding with no variables. Flag 0x1 is its only bit, and executeBindings() does nothing but clear it.
 */
public class FragmentMyNoticeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3; slot 0 is the root, found by its layout tag rather than by
        // id.
        viewsWithIds.put(R.id.rl_content, 1);
        viewsWithIds.put(R.id.spring_refresh, 2);
        viewsWithIds.put(R.id.recycview, 3);
    }
    // views
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final RelativeLayout container;
    public final SpringView springView;

    public FragmentMyNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the view type below, so a layout whose view under one of these ids
        // has another type would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a layout tag; views found by id keep whatever tag they have.
        this.rootLayout.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.springView = (SpringView) bindings[2];
        setRootTag(root);
        // The first pass is scheduled even though it changes nothing, so hasPendingBindings
        // reports true until it has run.
        invalidateAll();
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is unused because no view depends on a flag.
            mDirtyFlags = 0;
        }
    }
    public static FragmentMyNoticeBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Any view whose tag is not this marker is rejected with a RuntimeException that includes
        // the tag found.
        if (!"layout/fragment_my_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyNoticeBinding(component, view);
    }
}
