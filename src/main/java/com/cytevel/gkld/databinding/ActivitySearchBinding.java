/*
 * Wires the search screen's views to fields and sends taps on its cancel image, search text and
 * clear-history button to a SearchPresenter. Thirteen views are found through mapBindings: the
 * root and the three clickable views by layout tag, and the other nine by the ids in
 * sViewsWithIds. setPresenter sets bit 0 of mDirtyFlags and invalidateAll sets bit 1. When either
 * bit is set, executeBindings clears the flags under the lock and points each clickable view at
 * its own cached listener, all three wrapping the same presenter. bind rejects any root view whose
 * tag is not this layout's.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchPresenter;
import com.cytevel.gkld.view.FluidLayout;

public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 4 through 12 of the bindings array; slots 0 to 3 are left to tag lookup,
     * which is why only those four views have their tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.et_keywords, 5);
        sViewsWithIds.put(R.id.ll_forresaerch, 6);
        sViewsWithIds.put(R.id.hot_resaerch, 7);
        sViewsWithIds.put(R.id.his_fluidlayout, 8);
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.search_content_recyclerview, 10);
        sViewsWithIds.put(R.id.ll_search_none, 11);
        sViewsWithIds.put(R.id.two_hot_resaerch_recycview, 12);
    }

    /**
     * Two bits: 1 for a presenter change and 2 for a full invalidate; the -1 start value never
     * outlives the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText keywordsEditText;
    public final FluidLayout hisFluidLayout;
    public final RecyclerView hotResearchView;
    public final LinearLayout forResearchLayout;
    public final LinearLayout searchLayout;
    public final LinearLayout searchNoneLayout;
    private final LinearLayout rootLayout;
    private final ImageView cancelImage;
    private final TextView searchText;
    private final ImageButton clearHistoryButton;
    public final RelativeLayout contentLayout;
    public final RecyclerView searchContentRecyclerView;
    public final RecyclerView twoHotResearchRecyclerView;
    // variables
    private SearchPresenter mPresenter;
    /**
     * Each listener is created the first time it is needed and then kept, so rebinding with a new
     * presenter reuses the same object and only swaps its presenter field.
     */
    private CancelClickListener mCancelListener;
    private SearchClickListener mSearchListener;
    private ClearHistoryClickListener mClearHistoryListener;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 13 is the highest slot index, 12, plus one; reading index 13 or above from
        // this array would throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.keywordsEditText = (EditText) bindings[5];
        this.hisFluidLayout = (FluidLayout) bindings[8];
        this.hotResearchView = (RecyclerView) bindings[7];
        this.forResearchLayout = (LinearLayout) bindings[6];
        this.searchLayout = (LinearLayout) bindings[9];
        this.searchNoneLayout = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only views found by layout tag have their tag cleared; views found by id keep their
        // tags.
        this.rootLayout.setTag(null);
        this.cancelImage = (ImageView) bindings[1];
        this.cancelImage.setTag(null);
        this.searchText = (TextView) bindings[2];
        this.searchText.setTag(null);
        this.clearHistoryButton = (ImageButton) bindings[3];
        this.clearHistoryButton.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.searchContentRecyclerView = (RecyclerView) bindings[10];
        this.twoHotResearchRecyclerView = (RecyclerView) bindings[12];
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which the mask 3 in executeBindings treats the same as a presenter
            // change, so all three listeners are reassigned.
            mDirtyFlags = 2L;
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
        switch (variableId) {
            // Only variable id 18 is routed to setPresenter; every other id is refused with false.
            case 18:
                setPresenter((SearchPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(SearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 18, the same id that setVariable routes here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a concurrent setPresenter either
        // lands before the copy and is handled now, or after it and schedules its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPresenter presenter = mPresenter;
        CancelClickListener PresenterOnCancelAndroidViewViewOnClickListener = null;
        SearchClickListener PresenterSearchAndroidViewViewOnClickListener = null;
        ClearHistoryClickListener PresenterClearHisAndroidViewViewOnClickListener = null;

        // Example: calling setPresenter after a completed pass leaves the flags at 1, and 1 & 3 =
        // 1, so all three listeners are rebuilt around the new presenter.
        if ((dirtyFlags & 3) != 0) {

            // The null check repeats for each listener; with a null presenter, all three locals
            // stay null.
            if (presenter != null) {
                // read presenter::onCancel
                if (mCancelListener == null) {
                    mCancelListener = new CancelClickListener();
                }
                PresenterOnCancelAndroidViewViewOnClickListener = mCancelListener.setPresenter(presenter);
            }
            if (presenter != null) {
                // read presenter::search
                if (mSearchListener == null) {
                    mSearchListener = new SearchClickListener();
                }
                PresenterSearchAndroidViewViewOnClickListener = mSearchListener.setPresenter(presenter);
            }
            if (presenter != null) {
                // read presenter::clearHistory
                if (mClearHistoryListener == null) {
                    mClearHistoryListener = new ClearHistoryClickListener();
                }
                PresenterClearHisAndroidViewViewOnClickListener = mClearHistoryListener.setPresenter(presenter);
            }
        }
        // All three listeners are applied together; with a null presenter, the cancel image,
        // search text and clear-history button all lose their click handling.
        if ((dirtyFlags & 3) != 0) {

            this.cancelImage.setOnClickListener(PresenterOnCancelAndroidViewViewOnClickListener);
            this.searchText.setOnClickListener(PresenterSearchAndroidViewViewOnClickListener);
            this.clearHistoryButton.setOnClickListener(PresenterClearHisAndroidViewViewOnClickListener);
        }
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this layout's string is accepted; anything else,
        // including a null tag, throws.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
    public static class CancelClickListener implements View.OnClickListener {
        private SearchPresenter presenter;

        public CancelClickListener setPresenter(SearchPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields a null listener, so the cancel image ends up with no
            // listener at all.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to onCancel on the presenter stored by the latest binding
            // pass.
            this.presenter.onCancel(view);
        }
    }
    public static class SearchClickListener implements View.OnClickListener {
        private SearchPresenter presenter;

        public SearchClickListener setPresenter(SearchPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to search on the presenter stored by the latest binding pass.
            this.presenter.search(view);
        }
    }
    public static class ClearHistoryClickListener implements View.OnClickListener {
        private SearchPresenter presenter;

        public ClearHistoryClickListener setPresenter(SearchPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to clearHistory on the presenter stored by the latest binding
            // pass.
            this.presenter.clearHistory(view);
        }
    }
}
