/*
 * Wraps an already inflated footprint-jobs layout so callers can reach its root RelativeLayout and
 * its one ExpandableListView as fields. The constructor finds both views, stores this binding on
 * the root and schedules one rebind. There are no variables and no observed fields, so the
 * dirty-flag cycle only raises bit 0x1 and clears it again. The static bind() accepts a view only
 * when its tag carries this layout's marker.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.cytevel.gkld.R;

/**
 * Binding with no variables. Flag 0x1 is its only bit, and executeBindings() does nothing but clear it.
 */
public class FragmentMyFootPrintJobsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.expandlistview, 1);
    }
    // views
    public final ExpandableListView expandableListView;
    public final RelativeLayout container;

    public FragmentMyFootPrintJobsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The zero tells the base class that no observable fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is container and 1 is the expandlistview entry from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.expandableListView = (ExpandableListView) bindings[1];
        this.container = (RelativeLayout) bindings[0];
        // mapBindings has already read the root's layout tag to find it, so the tag is cleared
        // before setRootTag stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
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
        // Schedules executeBindings for a later pass rather than running it now, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flag, and
            // true again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unhandled and the value is
        // ignored.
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
            // The flags are read and reset under the same lock the setters use, so a bit raised
            // during this pass survives for the next one.
            mDirtyFlags = 0;
        }
    }
    public static FragmentMyFootPrintJobsBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A null tag also fails this check, because equals on a non-null string returns false for
        // null.
        if (!"layout/fragment_my_foot_print_jobs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyFootPrintJobsBinding(component, view);
    }
}
