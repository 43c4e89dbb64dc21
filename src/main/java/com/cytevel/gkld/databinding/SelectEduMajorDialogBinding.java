/*
 * Holds the views of select_edu_major_dialog for a caller that already has the inflated root,
 * exposing etMajor for reading and writing the entered text. bind checks the layout tag, and the
 * constructor resolves etMajor by its id. There are no variables to push into the views, so
 * executeBindings only clears the pending flag. Only bind factories exist, so the view must be
 * inflated before a binding can be made.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cytevel.gkld.R;

/**
 * Education/major dialog. No variables: callers fill etMajor.
 */
public class SelectEduMajorDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places et_major at index 1 of the mapped array, matching the EditText cast in the
        // constructor.
        sViewsWithIds.put(R.id.et_major, 1);
    }

    private final LinearLayout rootLayout;
    public final EditText etMajor;
    private long mDirtyFlags = -1;

    public SelectEduMajorDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etMajor = (EditText) bindings[1];
        // Only the root's tag is cleared. etMajor was located through sViewsWithIds, and its tag
        // is left as it is.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable can change.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this first pass, hasPendingBindings returns false until invalidateAll is
            // called again.
            this.mDirtyFlags = 0;
        }
    }

    public static SelectEduMajorDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectEduMajorDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not tagged as this dialog's layout, so a wrong
        // root is caught before the casts.
        if (!"layout/select_edu_major_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectEduMajorDialogBinding(bindingComponent, view);
    }
}
