/*
 * Fills the notice-detail screen from a NoticeDetailBean and routes four click targets to a
 * NoticeDetailPresenter. Each setter ORs its own bit into dirtyFlags (presenter 0x1, bean 0x2,
 * full refresh 0x4) and requests a rebind. executeBindings later snapshots and clears those bits,
 * then updates only the view groups whose bits were set. The text comes from the bean's
 * article_info, and the origin row is hidden when the origin is empty. Click wiring reuses one
 * cached listener per action, pointed at the current presenter on each pass; the other views are
 * public fields for the activity to handle.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailPresenter;

public class ActivityNoticeDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Lists only the views the activity reaches by id, at slots 10 to 25; slots 1 to 9 hold the
     * views the constructor untags, and mapBindings finds those without this table.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final ImageView ivLoading;
    public final ImageView ivSubscribe;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout descLayout;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout relativeLineLayout;
    public final RelativeLayout showJobsLayout;
    public final LinearLayout timeLayout;
    public final RecyclerView timeRecycler;
    public final TextView addMoreView;
    public final TextView createTimeView;
    public final TextView desView;
    public final TextView enrollEntranceView;
    public final TextView originLayout;
    public final TextView relativeView;

    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView authorView;
    private final TextView correctionText;
    private final LinearLayout subscribeLayout;
    private final LinearLayout shareLayout;
    private final TextView showJobsView;
    public final TextView originView;
    public final TextView subscribeView;
    public final WebView contentWebView;
    // variables
    private NoticeDetailPresenter presenter;
    private NoticeDetailBean bean;
    // listeners
    private ActivityNoticeDetailBinding.CorrectionClickListener correctionListener;
    private ActivityNoticeDetailBinding.SubscribeClickListener subscribeListener;
    private ActivityNoticeDetailBinding.ShareClickListener shareListener;
    private ActivityNoticeDetailBinding.ShowJobsClickListener showJobsListener;

    static {
        VIEWS_WITH_IDS.put(R.id.rl_content, 10);
        VIEWS_WITH_IDS.put(R.id.ll_des, 11);
        VIEWS_WITH_IDS.put(R.id.tv_des, 12);
        VIEWS_WITH_IDS.put(R.id.ll_time, 13);
        VIEWS_WITH_IDS.put(R.id.time_recycler, 14);
        VIEWS_WITH_IDS.put(R.id.wv_content, 15);
        VIEWS_WITH_IDS.put(R.id.tv_add_more, 16);
        VIEWS_WITH_IDS.put(R.id.tv_enroll_entrance, 17);
        VIEWS_WITH_IDS.put(R.id.tv_relative, 18);
        VIEWS_WITH_IDS.put(R.id.rl_relative_line, 19);
        VIEWS_WITH_IDS.put(R.id.recycview, 20);
        VIEWS_WITH_IDS.put(R.id.rl_loading, 21);
        VIEWS_WITH_IDS.put(R.id.iv_loading, 22);
        VIEWS_WITH_IDS.put(R.id.iv_subscribe, 23);
        VIEWS_WITH_IDS.put(R.id.tv_subscribe, 24);
        VIEWS_WITH_IDS.put(R.id.rl_show_joobs, 25);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityNoticeDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 26 slots cover indices 0 to 25; the highest index in VIEWS_WITH_IDS (25) must stay below
        // this size.
        final Object[] bindings = mapBindings(bindingComponent, view, 26, INCLUDES, VIEWS_WITH_IDS);
        this.ivLoading = (ImageView) bindings[22];
        this.ivSubscribe = (ImageView) bindings[23];
        this.descLayout = (RelativeLayout) bindings[11];
        this.timeLayout = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.authorView = (TextView) bindings[5];
        this.authorView.setTag(null);
        this.correctionText = (TextView) bindings[6];
        this.correctionText.setTag(null);
        this.subscribeLayout = (LinearLayout) bindings[7];
        this.subscribeLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[8];
        this.shareLayout.setTag(null);
        this.showJobsView = (TextView) bindings[9];
        this.showJobsView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.contentLayout = (RelativeLayout) bindings[10];
        this.loadingLayout = (RelativeLayout) bindings[21];
        this.relativeLineLayout = (RelativeLayout) bindings[19];
        this.showJobsLayout = (RelativeLayout) bindings[25];
        this.timeRecycler = (RecyclerView) bindings[14];
        this.addMoreView = (TextView) bindings[16];
        this.createTimeView = (TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.desView = (TextView) bindings[12];
        this.enrollEntranceView = (TextView) bindings[17];
        this.originLayout = (TextView) bindings[3];
        this.originLayout.setTag(null);
        this.relativeView = (TextView) bindings[18];
        this.originView = (TextView) bindings[4];
        this.originView.setTag(null);
        this.subscribeView = (TextView) bindings[24];
        this.contentWebView = (WebView) bindings[15];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and executeBindings tests it through both masks, 0x5
            // and 0x6. After construction the flags are 0x4, and 0x4 & 0x5 and 0x4 & 0x6 are both
            // non-zero, so the first pass runs the listener part and the text part.
            dirtyFlags = 0x4L;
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
        // 18 is the id that setPresenter notifies with and 1 the id that setBean notifies with;
        // passing the wrong object type for either id throws ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((NoticeDetailPresenter) variable);
                return true;
            case 1:
                setBean((NoticeDetailBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so changes made
        // inside a bean that is already set reach the views only after setBean is called again or
        // invalidateAll runs.
        return false;
    }

    /**
     * The field is stored before bit 0x1 is raised so the scheduled executeBindings reads the new
     * value; of the two passes, only the listener pass depends on this bit.
     */
    public void setPresenter(NoticeDetailPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x2 selects the text pass only; on its own it does not touch the click listeners.
     */
    public void setBean(NoticeDetailBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field zeroed in one locked step. A setter running during
        // this pass raises its bit again and calls requestRebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeDetailPresenter presenter = this.presenter;
        int originVisibility = 0;
        java.lang.String origin = null;
        ActivityNoticeDetailBinding.ShowJobsClickListener showJobsClick;
        ActivityNoticeDetailBinding.CorrectionClickListener correctionClick;
        ActivityNoticeDetailBinding.ShareClickListener shareClick;
        ActivityNoticeDetailBinding.SubscribeClickListener subscribeClick;
        NoticeDetailBean bean = this.bean;
        java.lang.String createTime = null;
        java.lang.String author = null;
        java.lang.String title = null;

        // 0x5 combines the presenter bit 0x1 with the full-refresh bit 0x4, so the listeners are
        // recomputed when either bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null presenter leaves all four listeners null, and the setOnClickListener calls
            // below then clear the handlers on those views.
            if (presenter != null) {
                // read presenter::correction
                correctionClick = (correctionListener == null) ? (correctionListener = new ActivityNoticeDetailBinding.CorrectionClickListener()) : correctionListener;
                // withPresenter returns the same cached instance for a non-null presenter, so each
                // view keeps one listener object when the presenter changes.
                correctionClick = correctionClick.withPresenter(presenter);
                // read presenter::subscrible
                subscribeClick = (subscribeListener == null) ? (subscribeListener = new ActivityNoticeDetailBinding.SubscribeClickListener()) : subscribeListener;
                subscribeClick = subscribeClick.withPresenter(presenter);
                // read presenter::share
                shareClick = (shareListener == null) ? (shareListener = new ActivityNoticeDetailBinding.ShareClickListener()) : shareListener;
                shareClick = shareClick.withPresenter(presenter);
                // read presenter::showJobs
                showJobsClick = (showJobsListener == null) ? (showJobsListener = new ActivityNoticeDetailBinding.ShowJobsClickListener()) : showJobsListener;
                showJobsClick = showJobsClick.withPresenter(presenter);
            } else {
                correctionClick = null;
                subscribeClick = null;
                shareClick = null;
                showJobsClick = null;
            }
        } else {
            correctionClick = null;
            subscribeClick = null;
            shareClick = null;
            showJobsClick = null;
        }
        // 0x6 combines the bean bit 0x2 with the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            // read bean.article_info
            com.cytevel.gkld.bean.NoticeDetailBean.ArticleInfoBean beanArticle_info = null;
            // A null bean or a null article_info leaves title, author, createTime and origin all
            // null, and those nulls are passed to the text views below.
            if (bean != null) {
                beanArticle_info = bean.getArticle_info();
            }

            if ((beanArticle_info) != null) {
                // read bean.article_info.create_time
                createTime = beanArticle_info.getCreate_time();
                // read bean.article_info.author
                author = beanArticle_info.getAuthor();
                // read bean.article_info.origin
                origin = beanArticle_info.getOrigin();
                // read bean.article_info.title
                title = beanArticle_info.getTitle();
            }


            // read TextUtils.isEmpty(bean.article_info.origin)
            boolean originEmpty = TextUtils.isEmpty(origin);
            // record which branch of the visibility expression was taken
            if ((dirtyFlags & 0x6L) != 0) {
                // The branch bits (0x10 for empty, 0x8 for non-empty) are ORed into the local
                // snapshot only, not into the field. TextUtils.isEmpty treats null and "" alike:
                // an origin of "" or null gives GONE for the origin row, and "abc" gives VISIBLE.
                if (originEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read TextUtils.isEmpty(bean.article_info.origin) ? View.GONE : View.VISIBLE
            originVisibility = ((originEmpty) ? (android.view.View.GONE)
                    : (android.view.View.VISIBLE));
        }
        // The texts and the origin visibility are written in the same pass, so the row's
        // visibility matches the origin text set alongside it.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.authorView, author);
            TextViewBindingAdapter.setText(this.createTimeView, createTime);
            this.originLayout.setVisibility(originVisibility);
            TextViewBindingAdapter.setText(this.originView, origin);
        }
        // Reapplied whenever the presenter or full-refresh bit is set, including with null values
        // that detach the handlers.
        if ((dirtyFlags & 0x5L) != 0) {

            this.correctionText.setOnClickListener(correctionClick);
            this.subscribeLayout.setOnClickListener(subscribeClick);
            this.shareLayout.setOnClickListener(shareClick);
            this.showJobsView.setOnClickListener(showJobsClick);
        }
    }

    public static ActivityNoticeDetailBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout; any other tag, including null,
        // throws before the constructor casts anything.
        if (!"layout/activity_notice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeDetailBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class CorrectionClickListener implements android.view.View.OnClickListener {
        private NoticeDetailPresenter presenter;

        /**
         * Stores the presenter and returns this only when it is non-null, so the caller can pass
         * the result straight to setOnClickListener and a null presenter clears the handler.
         */
        public ActivityNoticeDetailBinding.CorrectionClickListener withPresenter(NoticeDetailPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null presenter, which every instance attached by executeBindings has.
            this.presenter.correction(arg0);
        }
    }

    public static class ShareClickListener implements android.view.View.OnClickListener {
        private NoticeDetailPresenter presenter;

        /**
         * Same null-in, null-out contract as the other listeners, so executeBindings can detach
         * the share handler by passing the result through.
         */
        public ActivityNoticeDetailBinding.ShareClickListener withPresenter(NoticeDetailPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's share method unchanged.
            this.presenter.share(arg0);
        }
    }

    public static class ShowJobsClickListener implements android.view.View.OnClickListener {
        private NoticeDetailPresenter presenter;

        /**
         * Rebinds the cached instance to the given presenter; a null result tells the caller to
         * leave the view without a handler.
         */
        public ActivityNoticeDetailBinding.ShowJobsClickListener withPresenter(NoticeDetailPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Requires the presenter stored by withPresenter to be non-null.
            this.presenter.showJobs(arg0);
        }
    }

    public static class SubscribeClickListener implements android.view.View.OnClickListener {
        private NoticeDetailPresenter presenter;

        /**
         * Stores the presenter and returns null for a null presenter, which executeBindings
         * applies as a detached handler.
         */
        public ActivityNoticeDetailBinding.SubscribeClickListener withPresenter(NoticeDetailPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's subscrible method.
            this.presenter.subscrible(arg0);
        }
    }
}
