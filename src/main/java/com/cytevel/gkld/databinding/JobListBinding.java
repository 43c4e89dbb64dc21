/*
 * Connects the job list layout to a JobListPresenter and an ExamListBean. The constructor resolves
 * 22 views once, and setPresenter and setBean store their value, set a dirty bit and schedule a
 * pass. executeBindings turns the presenter into click listeners and the bean's exam_info into
 * title, enroll time and status text. Bit 0x1 marks the presenter, 0x2 the bean and 0x4 a full
 * rebind from invalidateAll. The dirty bits are only touched inside synchronized(this).
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListPresenter;

public class JobListBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 10 to 21, while slots 0 to 9 come from the layout's tagged views,
   * giving the 22 slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 10);
    sViewsWithIds.put(R.id.coordinator, 11);
    sViewsWithIds.put(R.id.appbar, 12);
    sViewsWithIds.put(R.id.ll_search, 13);
    sViewsWithIds.put(R.id.tv_searchkey, 14);
    sViewsWithIds.put(R.id.tv_count, 15);
    sViewsWithIds.put(R.id.tv_count_last, 16);
    sViewsWithIds.put(R.id.spring_refresh, 17);
    sViewsWithIds.put(R.id.recycview, 18);
    sViewsWithIds.put(R.id.tv_comparecount, 19);
    sViewsWithIds.put(R.id.rl_loading, 20);
    sViewsWithIds.put(R.id.iv_loading, 21);
  }
  // views
  public final AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final ImageView loadingImage;
  public final ImageView subscribeIcon;
  public final LinearLayout searchLayout;
  /**
   * The private views are used only by executeBindings. The public ones are exposed for callers.
   */
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final TextView infoText;
  private final TextView enrollStatusText;
  private final LinearLayout shareLayout;
  private final TextView noticeDetailText;
  public final RecyclerView recyclerView;
  public final RelativeLayout contentLayout;
  public final RelativeLayout loadingLayout;
  public final TextView searchButtonText;
  public final SpringView refreshView;
  public final TextView compareCountText;
  public final TextView sortText;
  public final TextView countText;
  public final TextView countLastText;
  public final EditText searchInput;
  public final TextView subscribeText;
  // variables
  private JobListPresenter presenter;
  /**
   * Listeners are created on the first pass with a presenter and are then reused with their
   * presenter swapped.
   */
  private SubscribeListener subscribeListener;
  private ShareListener shareListener;
  private PresenterClickListener onClickListener;
  private NoticeDetailListener noticeDetailListener;
  private ExamListBean bean;
  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4. Zero means
   * nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public JobListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 22 slots span indexes 0 to 21, the highest being iv_loading at 21.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[12];
    this.coordinatorLayout = (CoordinatorLayout) bindings[11];
    this.loadingImage = (ImageView) bindings[21];
    this.subscribeIcon = (ImageView) bindings[6];
    // Tagged views from slots 0 to 9 have their tag cleared after lookup. The id-mapped views keep
    // theirs.
    this.subscribeIcon.setTag(null);
    this.searchLayout = (LinearLayout) bindings[13];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.infoText = (TextView) bindings[2];
    this.infoText.setTag(null);
    this.enrollStatusText = (TextView) bindings[3];
    this.enrollStatusText.setTag(null);
    this.shareLayout = (LinearLayout) bindings[8];
    this.shareLayout.setTag(null);
    this.noticeDetailText = (TextView) bindings[9];
    this.noticeDetailText.setTag(null);
    this.recyclerView = (RecyclerView) bindings[18];
    this.contentLayout = (RelativeLayout) bindings[10];
    this.loadingLayout = (RelativeLayout) bindings[20];
    this.searchButtonText = (TextView) bindings[4];
    this.searchButtonText.setTag(null);
    this.refreshView = (SpringView) bindings[17];
    this.compareCountText = (TextView) bindings[19];
    this.sortText = (TextView) bindings[5];
    this.sortText.setTag(null);
    this.countText = (TextView) bindings[15];
    this.countLastText = (TextView) bindings[16];
    this.searchInput = (EditText) bindings[14];
    this.subscribeText = (TextView) bindings[7];
    this.subscribeText.setTag(null);
    setRootTag(root);
    // This comes after every field is assigned, because the scheduled pass reads them.
    invalidateAll();
  }

  /**
   * Setting 0x4, which both masks 0x5 and 0x6 contain, makes the next pass rebuild listeners and
   * texts together.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings clears the bits.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 18:
        setPresenter((JobListPresenter) variable);
        return true;
      case 1:
        setBean((ExamListBean) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x1, announces property 18 and schedules a pass that rebuilds the click listeners.
   */
  public void setPresenter(JobListPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
}
  /**
   * Sets bit 0x2, so the next pass refreshes text only.
   */
  public void setBean(ExamListBean Bean) {
    this.bean = Bean;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
}
  @Override
  protected void executeBindings() {
    long bindingFlags;
    synchronized(this) {
        bindingFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String titleBeanExamInfoTitle = null;
    SubscribeListener presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull = null;
    ShareListener presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull = null;
    NoticeDetailListener presenterToNoticeDetailJavaLangObjectNullPresenterNoticeDetailListenerPresenterAndroidViewViewNull = null;
    JobListPresenter presenter = this.presenter;
    PresenterClickListener presenterOnClickJavaLangObjectNullPresenterPresenterClickListenerPresenterAndroidViewViewNull = null;
    ExamListBean bean = this.bean;
    String beanExamInfoEnrollStatusCode = null;
    ExamListBean.ExamInfoBean beanExamInfo = null;

    // Runs for bit 0x1 or 0x4. For example, flags 0x2 give 0x2 & 0x5 = 0, so the listeners are
    // left as they are.
    if ((bindingFlags & 0x5L) != 0) {

        // With no presenter, every listener local stays null, and the views below get their
        // listeners removed.
        if (presenter != null) {
            // read presenter::subscribe
            SubscribeListener presenterSubscribeListener = subscribeListener;
            // Reuses the stored listener when present. The three blocks that follow repeat this
            // create-once pattern.
            if (presenterSubscribeListener == null) {
                subscribeListener = presenterSubscribeListener = new SubscribeListener();
            }
            presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull = presenterSubscribeListener.setPresenter(presenter);
            // read presenter::share
            ShareListener presenterShareListener = shareListener;
            if (presenterShareListener == null) {
                shareListener = presenterShareListener = new ShareListener();
            }
            presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull = presenterShareListener.setPresenter(presenter);
            // read presenter::toNoticeDetail
            NoticeDetailListener presenterNoticeDetailListener = noticeDetailListener;
            if (presenterNoticeDetailListener == null) {
                noticeDetailListener = presenterNoticeDetailListener = new NoticeDetailListener();
            }
            presenterToNoticeDetailJavaLangObjectNullPresenterNoticeDetailListenerPresenterAndroidViewViewNull = presenterNoticeDetailListener.setPresenter(presenter);
            // read presenter::onClick
            PresenterClickListener presenterClickListener = onClickListener;
            if (presenterClickListener == null) {
                onClickListener = presenterClickListener = new PresenterClickListener();
            }
            presenterOnClickJavaLangObjectNullPresenterPresenterClickListenerPresenterAndroidViewViewNull = presenterClickListener.setPresenter(presenter);
        }
    }
    // Runs for bit 0x2 or 0x4. For example, flags 0x1 give 0x1 & 0x6 = 0, so the texts stay
    // unchanged.
    if ((bindingFlags & 0x6L) != 0) {



        // A null bean or a null exam_info leaves the title and status code null, and those nulls
        // are passed to the views.
        if (bean != null) {
            // read bean.exam_info
            beanExamInfo = bean.getExam_info();
        }


        if (beanExamInfo != null) {
            // read bean.exam_info.title
            titleBeanExamInfoTitle = beanExamInfo.getTitle();
            // read bean.exam_info.enroll_status_code
            beanExamInfoEnrollStatusCode = beanExamInfo.getEnroll_status_code();
        }
    }
    if ((bindingFlags & 0x5L) != 0) {

        // subscribeIcon and subscribeText share one SubscribeListener.
        this.subscribeIcon.setOnClickListener(presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull);
        this.shareLayout.setOnClickListener(presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull);
        this.noticeDetailText.setOnClickListener(presenterToNoticeDetailJavaLangObjectNullPresenterNoticeDetailListenerPresenterAndroidViewViewNull);
        // searchButtonText and sortText share one PresenterClickListener, so presenter.onClick
        // receives the clicked view to tell them apart.
        this.searchButtonText.setOnClickListener(presenterOnClickJavaLangObjectNullPresenterPresenterClickListenerPresenterAndroidViewViewNull);
        this.sortText.setOnClickListener(presenterOnClickJavaLangObjectNullPresenterPresenterClickListenerPresenterAndroidViewViewNull);
        this.subscribeText.setOnClickListener(presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull);
    }
    if ((bindingFlags & 0x6L) != 0) {

        // bindEnrollTime receives the whole bean, which may be null, rather than a field read from
        // exam_info.
        TextViewBindingAdapter.setText(this.titleText, titleBeanExamInfoTitle);
        TextBindings.bindEnrollTime(this.infoText, bean);
        TextBindings.bindExamStatus(this.enrollStatusText, beanExamInfoEnrollStatusCode);
    }
}
  /**
   * Accepts only a root whose tag equals the layout tag string. Otherwise, including when there is
   * no tag, it throws RuntimeException naming the tag found.
   */
  public static JobListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_job_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    return new JobListBinding(bindingComponent, view);
  }

  /**
   * Forwards clicks to presenter.toNoticeDetail. setPresenter returns null for a null presenter so
   * the result can feed setOnClickListener directly.
   */
  public static class NoticeDetailListener implements View.OnClickListener {
    private JobListPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.toNoticeDetail(view);
    }

    public JobListBinding.NoticeDetailListener setPresenter(JobListPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding every click to presenter.onClick with the clicked view.
   */
  public static class PresenterClickListener implements View.OnClickListener {
    private JobListPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.onClick(view);
    }

    public JobListBinding.PresenterClickListener setPresenter(JobListPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.share.
   */
  public static class ShareListener implements View.OnClickListener {
    private JobListPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.share(view);
    }

    public JobListBinding.ShareListener setPresenter(JobListPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.subscribe.
   */
  public static class SubscribeListener implements View.OnClickListener {
    private JobListPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.subscribe(view);
    }

    public JobListBinding.SubscribeListener setPresenter(JobListPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }
}
