/*
 * Binds a name-and-value row to a FormatJobBean. setFormatJob marks bit 0x1 and invalidateAll sets
 * 0x2. When either bit is set, executeBindings() reads the bean's name and value and writes both
 * text views. inflate delegates to DataBindingUtil with a parent and an attach flag, and bind
 * checks the layout's tag marker before building the binding.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobDetailBean;

public class JobDetailDataItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views are found by binding tag and have their tags cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final TextView tvName;
    private final TextView tvValue;
    private long mDirtyFlags = -1;
    /**
     * Held between passes; read only when executeBindings() runs.
     */
    private JobDetailBean.FormatJobBean mFormatJob;

    public JobDetailDataItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvValue = (TextView) bindings[2];
        this.tvValue.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the first pass writes both views, with
        // null text if no bean is set yet.
        invalidateAll();
    }

    public static JobDetailDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent and attach flag are passed through, so the row can be inflated straight into
        // a list or container.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.job_detail_data_item, root, attachToRoot, bindingComponent);
    }

    public static JobDetailDataItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's tag marker, null included, fails with a RuntimeException.
        if (!"layout/job_detail_data_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobDetailDataItemBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1. The bean's name and value are read only in executeBindings(), so later changes inside the
     * same bean need another set call or invalidateAll.
     */
    public void setFormatJob(JobDetailBean.FormatJobBean FormatJob) {
        this.mFormatJob = FormatJob;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the id that setVariable routes back to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is 0x2. The 0x3 mask in executeBindings() covers it and the bean bit.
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
        // Ids other than 1 return false. A value of another type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case 1:
                setFormatJob((JobDetailBean.FormatJobBean) variable);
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
            // Taking and zeroing in one locked step keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobDetailBean.FormatJobBean formatJob = mFormatJob;
        java.lang.String formatJobName = null;
        java.lang.String formatJobValue = null;

        // Example: after setFormatJob with a bean named "Count" whose value is "12", the flags are
        // 0x1, and 0x1 & 0x3 != 0, so tvName shows "Count" and tvValue shows "12".
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves both strings null, so both views get null text.
            if (formatJob != null) {
                // read formatJob::value
                formatJobValue = formatJob.getValue();
                // read formatJob::name
                formatJobName = formatJob.getName();
            }


        }
        // Both views are written under the same mask, so they always change together.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, formatJobName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, formatJobValue);
        }
    }
}
