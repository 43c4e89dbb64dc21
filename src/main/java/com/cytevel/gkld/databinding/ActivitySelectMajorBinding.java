/*
 * Holds references to the select-major layout's edit text, recycler view and submit text, and
 * binds no variables or listeners. The constructor finds four views through mapBindings, then
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings only clears that
 * bit, so hasPendingBindings turns false after the first pass. Any click handling for submitText
 * has to be attached by the caller through the public field.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class ActivitySelectMajorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id; the root in slot 0 is the only view found by layout tag, so it
     * is the only one whose tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_major, 1);
        sViewsWithIds.put(R.id.recycview, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }

    /**
     * Only bit 0 is used; the -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText majorEditText;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView submitText;

    public ActivitySelectMajorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.majorEditText = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.submitText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because this layout has no variable that needs tracking on its
            // own.
            mDirtyFlags = 1L;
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
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySelectMajorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged with any other string, or with no tag, throws instead of being bound.
        if (!"layout/activity_select_major_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectMajorBinding(bindingComponent, view);
    }
}
