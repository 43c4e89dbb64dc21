/*
 * Binds one name-value row of a job's description: setFormatJob stores the FormatJobBean, sets
 * dirty bit 1 and requests a rebind, and executeBindings copies the bean's name and value into the
 * two text views. All three views are bound by the layout, so sViewsWithIds is null and the
 * constructor clears each view's tag.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobDetailBean;

/**
 * One job description row: the field name and its value. Bits: 1 is formatJob, 2 a full rebind.
 */
public class JobDetailItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvValue;
    private JobDetailBean.FormatJobBean formatJob;
    private long mDirtyFlags = -1;

    public JobDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, tvName at 1 and tvValue at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvValue = (TextView) bindings[2];
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Sets rather than ORs, so any pending formatJob bit is folded into one full rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setFormatJob(JobDetailBean.FormatJobBean formatJob) {
        this.formatJob = formatJob;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted, matching the id setFormatJob reports.
        if (variableId == 1) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and zeroed under the lock, so hasPendingBindings reports false once
            // this pass has taken them.
            this.mDirtyFlags = 0;
        }
        JobDetailBean.FormatJobBean formatJob = this.formatJob;
        String name = null;
        String value = null;
        if ((dirtyFlags & 3) != 0) {
            // A null formatJob leaves name and value null, which empties both text views rather
            // than keeping the previous text.
            if (formatJob != null) {
                name = formatJob.getName();
                value = formatJob.getValue();
            }
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvValue, value);
        }
    }

    public static JobDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root comes back detached and no parent layout params are
        // applied to it.
        return bind(inflater.inflate(R.layout.job_detail_item, null, false), bindingComponent);
    }

    public static JobDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JobDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check fails with a RuntimeException for any view not inflated from
        // job_detail_item.
        if (!"layout/job_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobDetailItemBinding(bindingComponent, view);
    }
}
