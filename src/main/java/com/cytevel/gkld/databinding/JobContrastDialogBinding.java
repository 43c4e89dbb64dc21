/*
 * Binds a dialog layout that shows two job names and exposes its buttons and rows as public
 * fields. setFirstJob marks bit 0x1, setSecondJob marks 0x2, and invalidateAll sets the
 * full-refresh bit 0x4. executeBindings() copies firstJob to tvFirstJob under mask 0x5 and
 * secondJob to tvSecondJob under mask 0x6. The close, remove, cancel and submit views get no
 * listeners here; callers reach them through the public fields.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class JobContrastDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views are found by id into slots 3 to 9; slots 0 to 2 are located by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton ibClose;
    public final ImageButton ibRemoveJob1;
    public final ImageButton ibRemoveJob2;
    public final TextView tvSecondJob;
    public final TextView tvFirstJob;
    public final LinearLayout llJob1;
    public final LinearLayout llJob2;
    private final LinearLayout llRoot;
    public final TextView tvCancel;
    public final TextView tvSubmit;
    private long mDirtyFlags = -1;
    private String firstJob;
    private String secondJob;

    static {
        sViewsWithIds.put(R.id.ib_close, 3);
        sViewsWithIds.put(R.id.ll_job1, 4);
        sViewsWithIds.put(R.id.ib_remove1, 5);
        sViewsWithIds.put(R.id.ll_job2, 6);
        sViewsWithIds.put(R.id.ib_remove2, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }

    public JobContrastDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Id-found views such as this one keep their tags; only the tagged views at slots 0 to 2
        // are cleared.
        this.ibClose = (ImageButton) bindings[3];
        this.ibRemoveJob1 = (ImageButton) bindings[5];
        this.ibRemoveJob2 = (ImageButton) bindings[7];
        // Slot 1 holds the second-job view and slot 2 the first-job view. Code that uses these
        // fields should go by name, not by slot order.
        this.tvSecondJob = (TextView) bindings[1];
        this.tvSecondJob.setTag(null);
        this.tvFirstJob = (TextView) bindings[2];
        this.tvFirstJob.setTag(null);
        this.llJob1 = (LinearLayout) bindings[4];
        this.llJob2 = (LinearLayout) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCancel = (TextView) bindings[8];
        this.tvSubmit = (TextView) bindings[9];
        setRootTag(root);
        // Sets 0x4 so the first pass writes both texts; they are null until the setters run.
        invalidateAll();
    }

    public static JobContrastDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobContrastDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the dialog's root is created detached and gets no
        // LayoutParams.
        return bind(inflater.inflate(R.layout.job_contrast_dialog, null, false), bindingComponent);
    }

    public static JobContrastDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag marker is rejected with a RuntimeException.
        if (!"layout/job_contrast_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobContrastDialogBinding(bindingComponent, view);
    }

    public void setFirstJob(String FirstJob) {
        this.firstJob = FirstJob;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 is used for the first job here, and setVariable routes 11 back to this
        // setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setSecondJob(String SecondJob) {
        this.secondJob = SecondJob;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 10 is used for the second job, matching setVariable's case 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A non-String value throws ClassCastException at the cast.
        switch (variableId) {
            case 11:
                setFirstJob((String) variable);
                return true;
            case 10:
                setSecondJob((String) variable);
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
        // Taking and zeroing the bits in one locked step means no setter's bit is lost between the
        // read and the clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstJob = this.firstJob;
        java.lang.String secondJob = this.secondJob;
        // 0x6 is the second-job bit 0x2 plus the full-refresh bit 0x4. If only setSecondJob ran,
        // the flags are 0x2, so tvSecondJob is rewritten and tvFirstJob keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null job name is passed straight through to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondJob, secondJob);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstJob, firstJob);
        }
    }
}
