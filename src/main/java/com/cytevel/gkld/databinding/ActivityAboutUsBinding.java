/*
 * Binds the about-us layout to an AboutUsPresenter, wiring the presenter's onClick to both item
 * rows. setPresenter sets dirty bit 1 and asks for a rebind; executeBindings later snapshots and
 * clears the bits under the object's lock and sets or removes the row listeners. The root must
 * carry this layout's tag, which bind checks before constructing.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.AboutUsPresenter;

public class ActivityAboutUsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout layoutItemTwo;
    public final LinearLayout layoutItemOne;
    private final LinearLayout layoutRoot;
    // variables
    private AboutUsPresenter mPresenter;
    /**
     * Starts with every bit set, then invalidateAll() narrows it to 2. Bit 1 marks a new presenter and bit 2 a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, index 0 the root and 1 and 2 the item rows, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutItemTwo = (LinearLayout) bindings[2];
        // Each placeholder tag is cleared once the view is captured, and setRootTag then links the
        // root to this binding.
        this.layoutItemTwo.setTag(null);
        this.layoutItemOne = (LinearLayout) bindings[1];
        this.layoutItemOne.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the row listeners from whatever presenter is
        // present, null included.
        invalidateAll();
    }

    /**
     * Bit 2 on its own is enough for executeBindings() to reapply the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is still waiting for executeBindings().
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is handled, by casting to AboutUsPresenter; a wrong type throws
        // ClassCastException and any other id returns false.
        switch (variableId) {
            case 18:
                setPresenter((AboutUsPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    public void setPresenter(AboutUsPresenter presenter) {
        mPresenter = presenter;
        synchronized (this) {
            // The bit is set under the lock and the rebind requested outside it, so
            // executeBindings runs on a later pass, not inside this call.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter that runs after this sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutUsPresenter presenter = mPresenter;
        AboutUsClickListener clickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                AboutUsClickListener listener;
                // One listener object is made and then reused; later passes only swap its
                // presenter.
                if (mCallback == null) {
                    listener = new AboutUsClickListener();
                    mCallback = listener;
                } else {
                    listener = mCallback;
                }
                clickListener = listener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves clickListener null, which removes the listener from both items.
            this.layoutItemTwo.setOnClickListener(clickListener);
            this.layoutItemOne.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class AboutUsClickListener implements android.view.View.OnClickListener {
        private AboutUsPresenter mPresenter;

        public AboutUsClickListener setValue(AboutUsPresenter presenter) {
            mPresenter = presenter;
            // Returning null for a null presenter lets the caller clear the listener instead of
            // installing one that would throw on click.
            return mPresenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged, so one presenter method serves both
            // rows.
            mPresenter.onClick(arg0);
        }
    }
    public static ActivityAboutUsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, with the tag it found in the exception
        // message.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
    /**
     * Cached listener, null until the first pass that sees a non-null presenter.
     */
    private AboutUsClickListener mCallback;
}
