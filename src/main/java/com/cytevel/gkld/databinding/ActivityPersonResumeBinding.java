/*
 * Wires the personal-resume screen's rows to a PersonResumePresenter. Seven row layouts share one
 * listener that routes to the presenter's onClick, and the submit text routes to its submit
 * method. The presenter is the only variable: setPresenter raises bit 0x1, the constructor's
 * invalidateAll raises 0x2, and executeBindings reattaches both listeners when either bit is set.
 * Text views such as the gender, area and percentage fields are public fields for the activity to
 * fill, because no text is bound here.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumePresenter;

public class ActivityPersonResumeBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Id-mapped views take slots 9 to 20; slots 1 to 8 are the seven clickable rows and the submit
     * view, which the constructor gets without this table and untags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ImageView ivLoading;
    public final LinearLayout basicInfoLayout;
    public final LinearLayout genderLayout;
    public final LinearLayout areaLayout;
    public final LinearLayout educationLayout;
    public final LinearLayout degreeLayout;
    public final LinearLayout majorLayout;
    public final LinearLayout politicalLayout;
    public final LinearLayout workyearLayout;
    public final RelativeLayout loadingLayout;
    public final TextView areaView;
    public final TextView baseWorkyearView;
    public final TextView degreeView;
    public final TextView educationView;
    public final TextView genderView;
    public final TextView majorView;
    public final TextView politicalView;
    public final TextView resumePercentView;
    public final TextView workyearView;

    // views
    private final LinearLayout rootLayout;
    private final TextView submitView;
    // variables
    private PersonResumePresenter presenter;
    // listeners
    private ActivityPersonResumeBinding.ResumeClickListener resumeClickListener;
    private ActivityPersonResumeBinding.SubmitClickListener submitClickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.tv_resume_percent, 9);
        VIEWS_WITH_IDS.put(R.id.tv_education, 10);
        VIEWS_WITH_IDS.put(R.id.ll_major, 11);
        VIEWS_WITH_IDS.put(R.id.tv_major, 12);
        VIEWS_WITH_IDS.put(R.id.tv_area, 13);
        VIEWS_WITH_IDS.put(R.id.tv_gender, 14);
        VIEWS_WITH_IDS.put(R.id.tv_degree, 15);
        VIEWS_WITH_IDS.put(R.id.tv_politial, 16);
        VIEWS_WITH_IDS.put(R.id.tv_workyear, 17);
        VIEWS_WITH_IDS.put(R.id.tv_base_workyear, 18);
        VIEWS_WITH_IDS.put(R.id.rl_loading, 19);
        VIEWS_WITH_IDS.put(R.id.iv_loading, 20);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityPersonResumeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 21 slots cover indices 0 to 20; the loading image in slot 20 has the highest index.
        final Object[] bindings = mapBindings(bindingComponent, view, 21, INCLUDES, VIEWS_WITH_IDS);
        this.ivLoading = (ImageView) bindings[20];
        this.basicInfoLayout = (LinearLayout) bindings[2];
        this.basicInfoLayout.setTag(null);
        this.genderLayout = (LinearLayout) bindings[7];
        this.genderLayout.setTag(null);
        this.areaLayout = (LinearLayout) bindings[4];
        this.areaLayout.setTag(null);
        this.educationLayout = (LinearLayout) bindings[1];
        this.educationLayout.setTag(null);
        this.degreeLayout = (LinearLayout) bindings[3];
        this.degreeLayout.setTag(null);
        // majorLayout comes from the id table (slot 11), not from the untagged slots, so it keeps
        // its tag and is not among the rows given resumeClick below.
        this.majorLayout = (LinearLayout) bindings[11];
        this.politicalLayout = (LinearLayout) bindings[5];
        this.politicalLayout.setTag(null);
        this.workyearLayout = (LinearLayout) bindings[6];
        this.workyearLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (TextView) bindings[8];
        this.submitView.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[19];
        this.areaView = (TextView) bindings[13];
        this.baseWorkyearView = (TextView) bindings[18];
        this.degreeView = (TextView) bindings[15];
        this.educationView = (TextView) bindings[10];
        this.genderView = (TextView) bindings[14];
        this.majorView = (TextView) bindings[12];
        this.politicalView = (TextView) bindings[16];
        this.resumePercentView = (TextView) bindings[9];
        this.workyearView = (TextView) bindings[17];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; together with the presenter bit 0x1 it forms the 0x3
            // mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 matches the id that setPresenter notifies with; any other id is refused with false,
        // and a wrong object type for 18 throws ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((PersonResumePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    /**
     * The field is written before the bit is raised so the pending executeBindings sees the new
     * presenter.
     */
    public void setPresenter(PersonResumePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a setter racing with this pass
        // raises its bit again and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonResumePresenter presenter = this.presenter;
        ActivityPersonResumeBinding.ResumeClickListener resumeClick;
        ActivityPersonResumeBinding.SubmitClickListener submitClick;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter both listeners stay null and are applied as null below, which
            // removes the click handlers.
            if (presenter != null) {
                // read presenter::onClick
                resumeClick = (resumeClickListener == null) ? (resumeClickListener = new ActivityPersonResumeBinding.ResumeClickListener()) : resumeClickListener;
                resumeClick = resumeClick.withPresenter(presenter);
                // read presenter::submit
                submitClick = (submitClickListener == null) ? (submitClickListener = new ActivityPersonResumeBinding.SubmitClickListener()) : submitClickListener;
                submitClick = submitClick.withPresenter(presenter);
            } else {
                resumeClick = null;
                submitClick = null;
            }
        } else {
            resumeClick = null;
            submitClick = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all seven rows; the presenter's onClick receives the
            // clicked view as its argument, and that view is all that tells the rows apart.
            this.basicInfoLayout.setOnClickListener(resumeClick);
            this.genderLayout.setOnClickListener(resumeClick);
            this.areaLayout.setOnClickListener(resumeClick);
            this.educationLayout.setOnClickListener(resumeClick);
            this.degreeLayout.setOnClickListener(resumeClick);
            this.politicalLayout.setOnClickListener(resumeClick);
            this.workyearLayout.setOnClickListener(resumeClick);
            this.submitView.setOnClickListener(submitClick);
        }
    }

    public static ActivityPersonResumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's, including null, throws before any view is cast.
        if (!"layout/activity_person_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonResumeBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private PersonResumePresenter presenter;

        public ActivityPersonResumeBinding.SubmitClickListener withPresenter(PersonResumePresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets executeBindings hand the result straight to
            // setOnClickListener to clear the handler.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null presenter, which every instance attached by executeBindings has.
            this.presenter.submit(arg0);
        }
    }

    public static class ResumeClickListener implements android.view.View.OnClickListener {
        private PersonResumePresenter presenter;

        public ActivityPersonResumeBinding.ResumeClickListener withPresenter(PersonResumePresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked row view to the presenter unchanged.
            this.presenter.onClick(arg0);
        }
    }
}
