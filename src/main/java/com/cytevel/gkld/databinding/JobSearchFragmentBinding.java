/*
 * Binds a job-search presenter and result bean to the job search screen: the presenter feeds seven
 * click listeners and the bean's count_info feeds the exam, job and seven-day counts. setPresenter
 * and setBean each store a field, raise one dirty bit and schedule a rebind. executeBindings takes
 * the bits under the lock and reapplies only the listener group, the text group, or both. Each
 * click listener is a small holder created once, reused on later passes, and forwarding onClick to
 * one presenter method.
 */
package com.cytevel.gkld.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.JobSearchPresenter;

/**
 * Binding for the fragment_job_search layout. Dirty bits: 0x1 is the presenter, 0x2 is the bean
 * and 0x4 is set by invalidateAll. The presenter supplies seven click listeners, and the bean's
 * count_info supplies three texts.
 */
public class JobSearchFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 11 to 26 are filled by resource id and keep their tags; slots 1 to 10 are the
        // tagged views that get data or listeners.
        viewsWithIds.put(R.id.appbar, 11);
        viewsWithIds.put(R.id.rl_expand, 12);
        viewsWithIds.put(R.id.ll_login, 13);
        viewsWithIds.put(R.id.tv_choose_education, 14);
        viewsWithIds.put(R.id.tv_major, 15);
        viewsWithIds.put(R.id.exam_line, 16);
        viewsWithIds.put(R.id.toolbar, 17);
        viewsWithIds.put(R.id.tv_citysname, 18);
        viewsWithIds.put(R.id.title, 19);
        viewsWithIds.put(R.id.ll_unlogin, 20);
        viewsWithIds.put(R.id.exam_zero_line, 21);
        viewsWithIds.put(R.id.exam_recyclerview, 22);
        viewsWithIds.put(R.id.rl_content, 23);
        viewsWithIds.put(R.id.spring_refresh, 24);
        viewsWithIds.put(R.id.recycview, 25);
        viewsWithIds.put(R.id.rl_zhezhao, 26);
    }
    // views
    public final AppBarLayout appBar;
    /**
     * The root at slot 0; mapBindings finds it through its layout tag, which the constructor then
     * clears.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final View examLine;
    public final TabLayout tabLayout;
    public final View examZeroLine;
    private final TextView examTotalText;
    private final TextView jobTotalText;
    private final TextView eduAndMajorText;
    private final TextView sevenDaysNewText;
    public final ImageButton examTypeButton;
    public final LinearLayout radarAreaLayout;
    private final ImageButton searchButton;
    private final TextView unLoginSearchText;
    public final LinearLayout loginLayout;
    public final LinearLayout unLoginLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout expandLayout;
    public final RelativeLayout maskLayout;
    public final SpringView springRefresh;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView chooseEducationText;
    public final TextView chooseEduText;
    public final TextView chooseMajorText;
    public final TextView cityNameText;
    public final TextView majorText;
    // variables
    private JobSearchPresenter mPresenter;
    private JobSearchBean mBean;
    // listeners
    private EduAndMajorListener mPresenterEduAndMajorAndroidViewViewOnClickListener;
    private SearchListener mPresenterSearchAndroidViewViewOnClickListener;
    private RadarAreaListener mPresenterRadarAreaAndroidViewViewOnClickListener;
    private EduListener mPresenterEduAndroidViewViewOnClickListener;
    private MajorListener mPresenterMajorAndroidViewViewOnClickListener;
    private ExamTypeClickListener mPresenterExamTypeAndroidViewViewOnClickListener;
    private UnLoginSearchListener mPresenterUnLoginSearchAndroidViewViewOnClickListener;

    public JobSearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-seven slots: 0 is the root, 1 to 10 are tagged views bound below, and 11 to 26
        // come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includes, viewsWithIds);
        this.appBar = (AppBarLayout) bindings[11];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.examLine = (View) bindings[16];
        this.tabLayout = (TabLayout) bindings[22];
        this.examZeroLine = (View) bindings[21];
        this.examTotalText = (TextView) bindings[1];
        // Each view bound by data had a layout tag used only for mapping, so that tag is cleared;
        // id-mapped views such as appBar keep theirs.
        this.examTotalText.setTag(null);
        this.jobTotalText = (TextView) bindings[2];
        this.jobTotalText.setTag(null);
        this.eduAndMajorText = (TextView) bindings[4];
        this.eduAndMajorText.setTag(null);
        this.sevenDaysNewText = (TextView) bindings[3];
        this.sevenDaysNewText.setTag(null);
        // The exam-type button is the one public view in the tagged range, so callers can reach it
        // while its click still goes to the presenter.
        this.examTypeButton = (ImageButton) bindings[10];
        this.examTypeButton.setTag(null);
        this.radarAreaLayout = (LinearLayout) bindings[5];
        this.radarAreaLayout.setTag(null);
        this.searchButton = (ImageButton) bindings[6];
        this.searchButton.setTag(null);
        this.unLoginSearchText = (TextView) bindings[9];
        this.unLoginSearchText.setTag(null);
        this.loginLayout = (LinearLayout) bindings[13];
        this.unLoginLayout = (LinearLayout) bindings[20];
        this.recyclerView = (RecyclerView) bindings[25];
        this.contentLayout = (RelativeLayout) bindings[23];
        this.expandLayout = (RelativeLayout) bindings[12];
        this.maskLayout = (RelativeLayout) bindings[26];
        this.springRefresh = (SpringView) bindings[24];
        this.titleText = (TextView) bindings[19];
        this.toolbar = (Toolbar) bindings[17];
        this.chooseEducationText = (TextView) bindings[14];
        this.chooseEduText = (TextView) bindings[7];
        this.chooseEduText.setTag(null);
        this.chooseMajorText = (TextView) bindings[8];
        this.chooseMajorText.setTag(null);
        this.cityNameText = (TextView) bindings[18];
        this.majorText = (TextView) bindings[15];
        setRootTag(root);
        // Leaves the flags at 0x4, which makes the first pass apply the listeners and the three
        // counts even when no variable has been set.
        invalidateAll();
    }
    /**
     * Starts as -1L, with every bit set. The constructor's invalidateAll call then replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Assigns 0x4 rather than or-ing it in, so a pending 0x1 or 0x2 is dropped. That is harmless
     * because 0x4 alone matches both the 0x5 and 0x6 masks in executeBindings(), so everything is re-applied.
     */
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flags, and after any setter or
            // invalidateAll until the next pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 routes to setPresenter and id 13 to setBean; any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 18:
                setPresenter((JobSearchPresenter) variable);
                return true;
            case 13:
                setBean((JobSearchBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered in the constructor's super call, so there is never a
        // field change to handle.
        return false;
    }

    /**
     * The field is stored before bit 0x1 is raised, so executeBindings() reads the new presenter. A null
     * presenter detaches all seven click listeners on the next pass.
     */
    public void setPresenter(JobSearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Raises only bit 0x2, so the next pass rewrites the three counts and leaves the click
     * listeners as they are; id 13 is then sent to property observers.
     */
    public void setBean(JobSearchBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so any branch that does not run or finds a null input leaves its
        // views cleared rather than keeping old values.
        JobSearchBean.CountInfoBean beanCountInfo = null;
        com.cytevel.gkld.ui.main.frgment.job_search_fragment.JobSearchPresenter presenter = mPresenter;
        java.lang.String beanCountInfoSevenDaysNew = null;
        com.cytevel.gkld.bean.JobSearchBean bean = mBean;
        java.lang.String beanCountInfoExamTotal = null;
        java.lang.String beanCountInfoJobTotal = null;
        UnLoginSearchListener presenterUnLoginSearchAndroidViewViewOnClickListener = null;
        ExamTypeClickListener presenterExamTypeAndroidViewViewOnClickListener = null;
        EduAndMajorListener presenterEduAndMajorAndroidViewViewOnClickListener = null;
        SearchListener presenterSearchAndroidViewViewOnClickListener = null;
        RadarAreaListener presenterRadarAreaAndroidViewViewOnClickListener = null;
        EduListener presenterEduAndroidViewViewOnClickListener = null;
        MajorListener presenterMajorAndroidViewViewOnClickListener = null;

        // Mask 0x5 matches the presenter bit or the invalidate bit; after setPresenter alone the
        // flags are 0x1, so this block runs and the count block does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null presenter leaves all seven locals null, which detaches every click
                // handler below; the cached holders keep their previous presenter but are no
                // longer attached.
                if (presenter != null) {
                    // read presenter::unLoginSearch
                    presenterUnLoginSearchAndroidViewViewOnClickListener = (((mPresenterUnLoginSearchAndroidViewViewOnClickListener == null) ? (mPresenterUnLoginSearchAndroidViewViewOnClickListener = new UnLoginSearchListener()) : mPresenterUnLoginSearchAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::setExamType
                    presenterExamTypeAndroidViewViewOnClickListener = (((mPresenterExamTypeAndroidViewViewOnClickListener == null) ? (mPresenterExamTypeAndroidViewViewOnClickListener = new ExamTypeClickListener()) : mPresenterExamTypeAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::chooseEduAndMajor
                    presenterEduAndMajorAndroidViewViewOnClickListener = (((mPresenterEduAndMajorAndroidViewViewOnClickListener == null) ? (mPresenterEduAndMajorAndroidViewViewOnClickListener = new EduAndMajorListener()) : mPresenterEduAndMajorAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::search
                    presenterSearchAndroidViewViewOnClickListener = (((mPresenterSearchAndroidViewViewOnClickListener == null) ? (mPresenterSearchAndroidViewViewOnClickListener = new SearchListener()) : mPresenterSearchAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::chooseRadarArea
                    presenterRadarAreaAndroidViewViewOnClickListener = (((mPresenterRadarAreaAndroidViewViewOnClickListener == null) ? (mPresenterRadarAreaAndroidViewViewOnClickListener = new RadarAreaListener()) : mPresenterRadarAreaAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::chooseEdu
                    presenterEduAndroidViewViewOnClickListener = (((mPresenterEduAndroidViewViewOnClickListener == null) ? (mPresenterEduAndroidViewViewOnClickListener = new EduListener()) : mPresenterEduAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::chooseMajor
                    presenterMajorAndroidViewViewOnClickListener = (((mPresenterMajorAndroidViewViewOnClickListener == null) ? (mPresenterMajorAndroidViewViewOnClickListener = new MajorListener()) : mPresenterMajorAndroidViewViewOnClickListener).setPresenter(presenter));
                }
        }
        // Mask 0x6 matches the bean bit or the invalidate bit; setBean alone gives 0x2, which
        // matches here but not 0x5.
        if ((dirtyFlags & 0x6L) != 0) {

                // Two null checks cover a missing bean and a bean without count_info; in either
                // case the three counts become null.
                if (bean != null) {
                    // read bean.count_info
                    beanCountInfo = bean.getCount_info();
                }
                // For example, a bean whose getCount_info returns null leaves all three strings
                // null, so each count text is set to null and shows nothing.
                if (beanCountInfo != null) {
                    // read bean.count_info.seven_days_new
                    beanCountInfoSevenDaysNew = beanCountInfo.getSeven_days_new();
                    // read bean.count_info.exam_total
                    beanCountInfoExamTotal = beanCountInfo.getExam_total();
                    // read bean.count_info.job_total
                    beanCountInfoJobTotal = beanCountInfo.getJob_total();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Mapping: eduAndMajorText calls chooseEduAndMajor, examTypeButton setExamType,
            // radarAreaLayout chooseRadarArea, searchButton search, unLoginSearchText
            // unLoginSearch, chooseEduText chooseEdu, and chooseMajorText chooseMajor.
            this.eduAndMajorText.setOnClickListener(presenterEduAndMajorAndroidViewViewOnClickListener);
            this.examTypeButton.setOnClickListener(presenterExamTypeAndroidViewViewOnClickListener);
            this.radarAreaLayout.setOnClickListener(presenterRadarAreaAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(presenterSearchAndroidViewViewOnClickListener);
            this.unLoginSearchText.setOnClickListener(presenterUnLoginSearchAndroidViewViewOnClickListener);
            this.chooseEduText.setOnClickListener(presenterEduAndroidViewViewOnClickListener);
            this.chooseMajorText.setOnClickListener(presenterMajorAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each count goes to its own text: exam_total to examTotalText, job_total to
            // jobTotalText and seven_days_new to sevenDaysNewText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.examTotalText, beanCountInfoExamTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobTotalText, beanCountInfoJobTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sevenDaysNewText, beanCountInfoSevenDaysNew);
        }
    }
    // Listener Stub Implementations
    public static class UnLoginSearchListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public UnLoginSearchListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            // A null presenter yields null, which the caller passes straight to setOnClickListener
            // so the view loses its handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only while attached, and a holder is attached only after setPresenter was
            // given a non-null presenter.
            this.value.unLoginSearch(arg0);
        }
    }
    public static class ExamTypeClickListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public ExamTypeClickListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Despite its name, setExamType here is the presenter's click handler for the
            // exam-type button and receives the clicked view.
            this.value.setExamType(arg0);
        }
    }
    public static class EduAndMajorListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public EduAndMajorListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on eduAndMajorText to the presenter's chooseEduAndMajor.
            this.value.chooseEduAndMajor(arg0);
        }
    }
    public static class SearchListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public SearchListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on searchButton to the presenter's search.
            this.value.search(arg0);
        }
    }
    public static class RadarAreaListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public RadarAreaListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on radarAreaLayout to the presenter's chooseRadarArea.
            this.value.chooseRadarArea(arg0);
        }
    }
    public static class EduListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public EduListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on chooseEduText to the presenter's chooseEdu.
            this.value.chooseEdu(arg0);
        }
    }
    public static class MajorListener implements View.OnClickListener{
        private JobSearchPresenter value;
        public MajorListener setPresenter(JobSearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards clicks on chooseMajorText to the presenter's chooseMajor.
            this.value.chooseMajor(arg0);
        }
    }
    public static JobSearchFragmentBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's marker is wrapped; any other tag, null included,
        // throws a RuntimeException that names the tag found.
        if (!"layout/fragment_job_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobSearchFragmentBinding(component, view);
    }
}
