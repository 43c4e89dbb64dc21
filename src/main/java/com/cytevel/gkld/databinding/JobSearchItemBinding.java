/*
 * Binds one row of the job search results: setListBean stores a JobSearchBean.ListBean, sets dirty
 * bit 1 and requests a rebind, and executeBindings hands the bean to seven TextBindings helpers,
 * one per view: top and exam-type images, title, area and category, time, enrollment status and
 * suitable jobs. The time view gets only the bean's time_show string; every other helper gets the
 * whole bean, which may be null. jobLine is mapped by id and left unbound.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.binding.TextBindings;

/**
 * One job search result (an exam, or an article when exam_id is "0"). Every view is filled by
 * the TextBindings helpers for JobSearchBean.ListBean. Bits: 1 is listBean, 2 a full rebind.
 */
public class JobSearchItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // jobLine at slot 8 is the only view found by id; slots 0 to 7 are tagged in the layout.
        sViewsWithIds.put(R.id.job_line, 8);
    }

    private final LinearLayout rootLayout;
    public final ImageView topImage;
    public final ImageView examTypeImage;
    public final TextView titleText;
    public final TextView areaCategoryText;
    public final TextView timeText;
    public final TextView enrollStatusText;
    public final TextView suitJobsText;
    public final View jobLine;
    private JobSearchBean.ListBean listBean;
    /**
     * Starts at -1, every bit set, before invalidateAll in the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public JobSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root, two images, five text views and the jobLine view.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topImage = (ImageView) bindings[1];
        this.topImage.setTag(null);
        this.examTypeImage = (ImageView) bindings[2];
        this.examTypeImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.areaCategoryText = (TextView) bindings[4];
        this.areaCategoryText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.enrollStatusText = (TextView) bindings[6];
        this.enrollStatusText.setTag(null);
        this.suitJobsText = (TextView) bindings[7];
        this.suitJobsText.setTag(null);
        this.jobLine = (View) bindings[8];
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

    public void setListBean(JobSearchBean.ListBean listBean) {
        this.listBean = listBean;
        synchronized (this) {
            // OR-ing keeps a pending full rebind, so flags of 2 become 3 and one pass serves both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted; other ids return false.
        if (variableId == 1) {
            setListBean((JobSearchBean.ListBean) variable);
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
            // Clearing the flags under the lock lets hasPendingBindings report false once the pass
            // has taken them.
            this.mDirtyFlags = 0;
        }
        JobSearchBean.ListBean listBean = this.listBean;
        String timeShow = null;
        // Either bit triggers the pass; with flags of 0 no helper is called and the views keep
        // their current content.
        if ((dirtyFlags & 3) != 0) {
            if (listBean != null) {
                // time_show is read only when the bean exists, so a null bean gives
                // bindDateTextGreen a null string.
                timeShow = listBean.getTime_show();
            }
            // The helpers read the bean's fields themselves.
            TextBindings.bindTopVisibility(this.topImage, listBean);
            // Like bindTopVisibility, each of these helpers is called even when listBean is null,
            // so each must accept a null bean.
            TextBindings.bindExamTypeVisibility(this.examTypeImage, listBean);
            TextBindings.bindJobTitle(this.titleText, listBean);
            TextBindings.bindAreaCategory(this.areaCategoryText, listBean);
            TextBindings.bindDateTextGreen(this.timeText, timeShow);
            TextBindings.bindEnrollStatus(this.enrollStatusText, listBean);
            TextBindings.bindSuitJobsText(this.suitJobsText, listBean);
        }
    }

    public static JobSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JobSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates job_search_item into root with the caller's attach flag and
        // returns this binding.
        return DataBindingUtil.inflate(inflater, R.layout.job_search_item, root, attachToRoot, bindingComponent);
    }

    public static JobSearchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JobSearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not the job_search_item layout tag throws a RuntimeException.
        if (!"layout/job_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobSearchItemBinding(bindingComponent, view);
    }
}
