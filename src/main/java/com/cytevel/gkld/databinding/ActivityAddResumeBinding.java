/*
 * Connects the add-resume layout to an AddResumePresenter: once a presenter is set, clicks on the
 * education row go to its select method and clicks on tvSubmit go to submit. setPresenter marks a
 * dirty bit and requests a rebind, and executeBindings reads and clears the flags, then installs
 * or removes both click listeners. The constructor maps the five views and schedules a first full
 * bind.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.login.resume.AddResumePresenter;

/**
 * Resume setup after login: the education row (id tv_education) opens the picker through
 * presenter.select, tvSelect shows the chosen education, etMajor the major, and tvSubmit calls
 * presenter.submit. Bits: 1 is the presenter, 2 a full rebind.
 */
public class ActivityAddResumeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id: tvSelect at slot 3 and etMajor at slot
     * 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_select, 3);
        sViewsWithIds.put(R.id.et_major, 4);
    }

    private final LinearLayout rootLayout;
    public final LinearLayout tvEducation;
    public final TextView tvSubmit;
    public final TextView tvSelect;
    public final EditText etMajor;
    private AddResumePresenter presenter;
    private SelectClickListener selectClickListener;
    private SubmitClickListener submitClickListener;
    private long mDirtyFlags = -1;

    public ActivityAddResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker; tvSelect and etMajor are left
        // alone because they are mapped through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.tvEducation = (LinearLayout) bindings[1];
        this.tvEducation.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        this.tvSelect = (TextView) bindings[3];
        this.etMajor = (EditText) bindings[4];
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

    public void setPresenter(AddResumePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // OR-ing keeps a pending full rebind: after construction the flags are 2, so this
            // makes them 3 until executeBindings runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18, the id setPresenter reports, is handled; other ids return false.
        if (variableId == 18) {
            setPresenter((AddResumePresenter) variable);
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
        // Reading and zeroing the flags under the lock means a change made during binding sets
        // fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddResumePresenter presenter = this.presenter;
        SelectClickListener selectClick = null;
        SubmitClickListener submitClick = null;
        // Either bit starts the work; for example flags 3 after the first setPresenter pass it,
        // while 0 after a finished pass skips it.
        if ((dirtyFlags & 3) != 0) {
            if (presenter != null) {
                // One listener object per view is created lazily and reused; each pass only swaps
                // in the current presenter.
                selectClick = (selectClickListener == null) ? (selectClickListener = new SelectClickListener()) : selectClickListener;
                selectClick = selectClick.withPresenter(presenter);
                submitClick = (submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener;
                submitClick = submitClick.withPresenter(presenter);
            }
            // With a null presenter both listeners stay null, which removes any click handling set
            // earlier.
            this.tvEducation.setOnClickListener(selectClick);
            this.tvSubmit.setOnClickListener(submitClick);
        }
    }

    public static ActivityAddResumeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddResumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from another layout throws before any
        // binding is built.
        if (!"layout/activity_add_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddResumeBinding(bindingComponent, view);
    }

    public static class SelectClickListener implements View.OnClickListener {
        private AddResumePresenter presenter;

        public SelectClickListener withPresenter(AddResumePresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter makes the caller clear the click listener
            // instead of installing one that has nothing to call.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.select(view);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private AddResumePresenter presenter;

        public SubmitClickListener withPresenter(AddResumePresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.submit(view);
        }
    }
}
