/*
 * Binds one comparison row: a name and two values from a CompareListBean fill three text views.
 * setCompareListBean marks bit 0x1 and invalidateAll sets 0x2. executeBindings() reads the bean's
 * name and value list once and writes all three views together. The value list is read by
 * position: index 0 goes to tvValue0 and index 1 to tvValue1. inflate goes through
 * DataBindingUtil, which can attach the row to a given parent.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.CompareBean;

import java.util.List;

public class JobContrastItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all four views are found by binding tag and each has its tag cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final TextView tvName;
    private final TextView tvValue0;
    private final TextView tvValue1;
    private long mDirtyFlags = -1;
    /**
     * The bean is read only during executeBindings(); between passes the views keep whatever text
     * the last pass wrote.
     */
    private CompareBean.CompareListBean mCompareListBean;

    public JobContrastItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvValue0 = (TextView) bindings[2];
        this.tvValue0.setTag(null);
        this.tvValue1 = (TextView) bindings[3];
        this.tvValue1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static JobContrastItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobContrastItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag and returns the binding the library
        // creates for this layout.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.job_contrast_item, root, attachToRoot, bindingComponent);
    }

    public static JobContrastItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, null included, is rejected with a
        // RuntimeException.
        if (!"layout/job_contrast_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobContrastItemBinding(bindingComponent, view);
    }

    /**
     * The bean's name and value list are read only in executeBindings(). Changes made inside the same bean
     * instance show only after this setter or invalidateAll marks the binding dirty again.
     */
    public void setCompareListBean(CompareBean.CompareListBean CompareListBean) {
        this.mCompareListBean = CompareListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 14 is the id that setVariable routes back to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With a single variable, the full-refresh bit is 0x2; it and the bean bit 0x1
            // together form the mask 0x3 in executeBindings().
            mDirtyFlags = 0x2L;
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
        // Only id 14 is accepted; others return false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 14:
                setCompareListBean((CompareBean.CompareListBean) variable);
                return true;
        }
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
            // Copying and clearing under the lock lets a setter that runs during this pass re-mark
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevel.gkld.bean.CompareBean.CompareListBean compareListBean = mCompareListBean;
        java.lang.String compareListBeanValue1 = null;
        java.lang.String compareListBeanName = null;
        java.lang.String compareListBeanValue0 = null;
        List<String> compareListBeanValue = null;

        // Worked example: a bean with name "Salary" and value ["5000", "6000"] gives tvName
        // "Salary", tvValue0 "5000" and tvValue1 "6000".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the list and all three strings null, so every view gets null
                // text.
                if (compareListBean != null) {
                    // read compareListBean::value
                    compareListBeanValue = compareListBean.getValue();
                    // read compareListBean::name
                    compareListBeanName = compareListBean.getName();
                }

                // A null list skips both lookups. getFromList returns null for an index past the
                // end, so a one-element list leaves tvValue1 with null text.
                if (compareListBeanValue != null) {
                    compareListBeanValue1 = getFromList(compareListBeanValue, 1);
                    compareListBeanValue0 = getFromList(compareListBeanValue, 0);
                }
        }
        // All three views are rewritten together, even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, compareListBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue0, compareListBeanValue0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, compareListBeanValue1);
        }
    }
}
