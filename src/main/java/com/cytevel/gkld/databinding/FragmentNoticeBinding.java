/*
 * Connects the layout's three clickable views to a presenter. The constructor collects eleven
 * views from the inflated tree and calls invalidateAll. setPresenter, or setVariable with id 18,
 * marks bit 0x1 and asks for a rebind. When executeBindings() runs, it takes and clears the dirty
 * bits under the object's lock, then points ibExamType, llRadarArea and ibSearch at cached
 * listener objects, each forwarding its click to one presenter method. Later reads and writes of
 * mDirtyFlags happen inside synchronized(this), so setters and the rebind pass see a consistent
 * set of bits.
 */
package com.cytevel.gkld.databinding;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.NoticePresenter;

public class FragmentNoticeBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by resource id; the value is the view's slot in
     * the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llRoot;
    public final View viewDivider;
    public final TabLayout tabLayout;
    public final ImageButton ibExamType;
    public final LinearLayout llRadarArea;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlZhezhao;
    public final SpringView springRefresh;
    public final TextView tvCitysname;
    /**
     * Private, so outside code cannot replace this button's click wiring through the binding;
     * executeBindings() sets it.
     */
    private final ImageButton ibSearch;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, so hasPendingBindings()
     * reports pending work from construction on.
     */
    private long mDirtyFlags = -1;
    /**
     * Read once at the start of each executeBindings() pass, so a pass uses one consistent
     * presenter.
     */
    private NoticePresenter mPresenter;
    /**
     * Listener fields are cached so each rebind reuses one instance per view instead of allocating
     * a new one.
     */
    private ExamTypeListener mExamTypeListener;
    private SearchListener mSearchListener;
    private RadarAreaListener mRadarAreaListener;
    private NoticeBean.CountInfoBean mCountInfo;

    static {
        // Each id maps to a fixed slot. For example, exam_line is read back into viewDivider from
        // bindings[5], and recycview into recyclerView from bindings[9].
        sViewsWithIds.put(R.id.tv_citysname, 4);
        sViewsWithIds.put(R.id.exam_line, 5);
        sViewsWithIds.put(R.id.exam_recyclerview, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.spring_refresh, 8);
        sViewsWithIds.put(R.id.recycview, 9);
        sViewsWithIds.put(R.id.rl_zhezhao, 10);
    }

    public FragmentNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and fills 11 slots. Views with a binding tag go to the
        // index in their tag, and id-only views go to the index from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Tagged views, slots 0 to 3, have their tag cleared once mapped. Views found by id, slots
        // 4 to 10, are left untouched.
        this.llRoot.setTag(null);
        this.viewDivider = (View) bindings[5];
        this.tabLayout = (TabLayout) bindings[6];
        this.ibExamType = (ImageButton) bindings[3];
        this.ibExamType.setTag(null);
        this.llRadarArea = (LinearLayout) bindings[1];
        this.llRadarArea.setTag(null);
        this.ibSearch = (ImageButton) bindings[2];
        this.ibSearch.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.rlContent = (RelativeLayout) bindings[7];
        this.rlZhezhao = (RelativeLayout) bindings[10];
        this.springRefresh = (SpringView) bindings[8];
        this.tvCitysname = (TextView) bindings[4];
        // Stores this binding on the root so the data binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks the full-refresh bit, so the first pass sets listeners even before a presenter
        // exists; with a null presenter those listeners are null.
        invalidateAll();
    }

    public static FragmentNoticeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag fails the check with the
        // RuntimeException rather than a NullPointerException. Any view not carrying this layout's
        // marker is rejected.
        if (!"layout/fragment_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoticeBinding(bindingComponent, view);
    }

    /**
     * The field is written before the lock and bit 0x1 is set inside it. A executeBindings() already running may
     * pick up the new presenter early and then runs once more for the bit.
     */
    public void setPresenter(NoticePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 18 is the same id that setVariable routes to setPresenter.
        notifyPropertyChanged(18);
        // Schedules executeBindings() instead of running it now, so several setters called in a
        // row can share one pass.
        super.requestRebind();
    }

    public void setCountInfo(NoticeBean.CountInfoBean CountInfo) {
        this.mCountInfo = CountInfo;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and lies inside the 0x5 mask in executeBindings(), so a full refresh
            // rewires all three listeners. Plain assignment drops other pending bits, but 0x4
            // already covers everything executeBindings() checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; executeBindings() is what zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((NoticePresenter) variable);
                return true;
            case 5:
                setCountInfo((NoticeBean.CountInfoBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running after this point sets its
            // bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticePresenter presenter = mPresenter;
        ExamTypeListener presenterExamTypeListener = null;
        SearchListener presenterSearchListener = null;
        RadarAreaListener presenterRadarAreaListener = null;

        // 0x5 is the presenter bit 0x1 plus the full-refresh bit 0x4. After the constructor the
        // flags are 0x4, and 0x4 & 0x5 = 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null presenter the three locals stay null, so the views below lose their
            // click listeners.
            if (presenter != null) {
                // The listener is created on first use and reused after that. setPresenter returns
                // the listener itself because the presenter is non-null here.
                presenterExamTypeListener = (mExamTypeListener == null) ? (mExamTypeListener = new ExamTypeListener()) : mExamTypeListener;
                presenterExamTypeListener = presenterExamTypeListener.setPresenter(presenter);

                presenterSearchListener = (mSearchListener == null) ? (mSearchListener = new SearchListener()) : mSearchListener;
                presenterSearchListener = presenterSearchListener.setPresenter(presenter);

                presenterRadarAreaListener = (mRadarAreaListener == null) ? (mRadarAreaListener = new RadarAreaListener()) : mRadarAreaListener;
                presenterRadarAreaListener = presenterRadarAreaListener.setPresenter(presenter);
            }

        }
        // Uses the same mask as the block above, so listeners are applied exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ibExamType.setOnClickListener(presenterExamTypeListener);
            this.llRadarArea.setOnClickListener(presenterRadarAreaListener);
            this.ibSearch.setOnClickListener(presenterSearchListener);
        }
    }

    /**
     * Forwards clicks on ibExamType to the presenter's setExamType, passing the clicked view.
     */
    public static class ExamTypeListener implements android.view.View.OnClickListener {
        private NoticePresenter mPresenter;

        /**
         * Returns this for a non-null presenter and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public ExamTypeListener setPresenter(NoticePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.setExamType(arg0);
        }
    }
    /**
     * Forwards clicks on ibSearch to the presenter's search.
     */
    public static class SearchListener implements android.view.View.OnClickListener {
        private NoticePresenter mPresenter;

        public SearchListener setPresenter(NoticePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.search(arg0);
        }
    }
    /**
     * Forwards clicks on llRadarArea to the presenter's chooseRadarArea.
     */
    public static class RadarAreaListener implements android.view.View.OnClickListener {
        private NoticePresenter mPresenter;

        public RadarAreaListener setPresenter(NoticePresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.chooseRadarArea(arg0);
        }
    }
}
