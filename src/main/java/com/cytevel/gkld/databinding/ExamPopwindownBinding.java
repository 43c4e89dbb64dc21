/*
 * Gives typed access to the root layout and the RecyclerView of the exam popup layout. The id
 * table puts the recycler into slot 1 of the mapping array, and the root takes slot 0. No
 * variables are bound, so setVariable rejects every id and executeBindings only clears the dirty
 * flag.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevel.gkld.R;

public class ExamPopwindownBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler is listed here; the array length of 2 passed to mapBindings is one slot
     * for it plus one for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recycview, 1);
    }

    public ExamPopwindownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings sets the flag back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
            this.mDirtyFlags = 0;
        }
    }

    public static ExamPopwindownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExamPopwindownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied by any
        // parent; the new view then goes through bind, which checks the root tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.exam_popwindown, null, false), bindingComponent);
    }

    public static ExamPopwindownBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/exam_popwindown_0".equals(view.getTag())) {
            return new ExamPopwindownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
