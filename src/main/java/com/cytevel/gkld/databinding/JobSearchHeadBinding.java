/*
 * Binds the header of the job search results: setJobSearch stores the JobSearchBean, sets dirty
 * bit 1 and requests a rebind, and executeBindings writes one summary sentence built from the
 * bean's search_count into totalText. llValid and tvJobsNoValid are mapped by id and only exposed,
 * so their visibility is set from outside this class.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobSearchBean;

/**
 * Header row of the job search results: the exam and job totals of search_count, or the
 * "no valid jobs" text. JobSearchAdapter switches llValid / tvJobsNoValid. Bits: 1 is jobSearch,
 * 2 a full rebind.
 */
public class JobSearchHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id; slots 0 and 1, the root and totalText, are tagged in the
        // layout.
        sViewsWithIds.put(R.id.ll_valid, 2);
        sViewsWithIds.put(R.id.tv_jobs_no_valid, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView totalText;
    public final LinearLayout llValid;
    public final TextView tvJobsNoValid;
    private JobSearchBean jobSearch;
    private long mDirtyFlags = -1;

    public JobSearchHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (TextView) bindings[1];
        this.totalText.setTag(null);
        this.llValid = (LinearLayout) bindings[2];
        this.tvJobsNoValid = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setJobSearch(JobSearchBean jobSearch) {
        this.jobSearch = jobSearch;
        synchronized (this) {
            // Setting a bean after construction turns the flags from 2 into 3; executeBindings
            // runs on either bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled.
        if (variableId == 1) {
            setJobSearch((JobSearchBean) variable);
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
            // Flags are taken and cleared under the lock, so a change arriving during the pass
            // sets new bits for another rebind.
            this.mDirtyFlags = 0;
        }
        JobSearchBean jobSearch = this.jobSearch;
        JobSearchBean.SearchCountBean searchCount = null;
        String examTotal = null;
        String jobTotal = null;
        if ((dirtyFlags & 3) != 0) {
            // The two null checks walk from jobSearch to search_count step by step, so a missing
            // bean or a missing count leaves both totals null.
            if (jobSearch != null) {
                searchCount = jobSearch.getSearch_count();
            }
            if (searchCount != null) {
                examTotal = searchCount.getExam_total();
                jobTotal = searchCount.getJob_total();
            }
            // Totals are joined as given, e.g. exam_total "3" and job_total "12" give
            // 为你找到3场考试，共12个职位; a null total appears as the word null, which is how string
            // concatenation renders null.
            TextViewBindingAdapter.setText(this.totalText, "为你找到" + examTotal + "场考试，共" + jobTotal + "个职位");
        }
    }

    public static JobSearchHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JobSearchHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent and attach flag go straight to DataBindingUtil, which inflates
        // job_search_head.
        return DataBindingUtil.inflate(inflater, R.layout.job_search_head, root, attachToRoot, bindingComponent);
    }

    public static JobSearchHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JobSearchHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for job_search_head throws a RuntimeException instead of producing a
        // binding.
        if (!"layout/job_search_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobSearchHeadBinding(bindingComponent, view);
    }
}
