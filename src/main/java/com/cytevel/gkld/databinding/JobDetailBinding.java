/*
 * Connects the job detail layout to a JobDetailPresenter and a JobDetailBean. The constructor
 * looks up 22 views once. The setters store a variable and set a dirty bit, and executeBindings
 * later applies only the parts whose bits are set. Bit 0x1 marks the presenter, 0x2 the bean, and
 * 0x8 a full rebind from invalidateAll. Presenter changes reach the views as click listeners, each
 * a small nested class that forwards onClick to one presenter method. Bean changes reach
 * intentionCountText and addIntentionText. Every read or write of the dirty bits happens inside
 * synchronized(this).
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.bean.UserCompeleteBean;
import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailPresenter;
import com.cytevel.gkld.view.RattingBar;

public class JobDetailBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps layout view ids to slots 15 to 21 of the bindings array. Slots 0 to 14 are filled from
   * the layout's tagged views, so together they cover the 22 slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb, 15);
    sViewsWithIds.put(R.id.data_recycler, 16);
    sViewsWithIds.put(R.id.recycview, 17);
    sViewsWithIds.put(R.id.rl_zhezhao, 18);
    sViewsWithIds.put(R.id.tv_count, 19);
    sViewsWithIds.put(R.id.rl_loading, 20);
    sViewsWithIds.put(R.id.iv_loading, 21);
  }
  // views
  public final RecyclerView dataRecycler;
  public final ImageView loadingImage;
  public final ImageView subscribeIcon;
  /**
   * The private views are touched only in executeBindings to attach listeners or text. The public
   * ones are exposed for callers to use directly.
   */
  private final LinearLayout contentLayout;
  private final LinearLayout subscribeLayout;
  private final LinearLayout shareLayout;
  private final TextView contrastText;
  private final TextView intentionCountText;
  private final TextView publicText;
  private final TextView shenlunText;
  private final TextView interviewText;
  private final TextView xinceText;
  private final TextView personResumeText;
  public final RattingBar ratingBar;
  public final RecyclerView recyclerView;
  public final RelativeLayout rootLayout;
  public final RelativeLayout loadingLayout;
  public final RelativeLayout maskLayout;
  public final TextView addContrastText;
  public final TextView addIntentionText;
  public final TextView countText;
  public final TextView subscribeText;
  // variables
  private JobDetailPresenter presenter;
  /**
   * Listener instances are created on the first pass that has a presenter and are then kept. Later
   * passes only swap the presenter they forward to.
   */
  private PersonResumeListener personResumeListener;
  private SubscribeListener subscribeListener;
  private ContrastListener contrastListener;
  private AddIntentionListener addIntentionListener;
  private AddContrastListener addContrastListener;
  private ShenlunListener shenlunListener;
  private ShareListener shareListener;
  private InterviewListener interviewListener;
  private PublicListener publicListener;
  private XinceListener xinceListener;
  private UserCompeleteBean userBean;
  private JobDetailBean bean;
  /**
   * Holds the set of pending change bits, where zero means the views match the stored variables.
   * It starts with every bit set, but invalidateAll in the constructor replaces that with 0x8
   * before any pass runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Resolves each view from root and casts its slot to the widget type. It ends by requesting a
   * first pass, so listeners and texts are applied even if no variable is ever set.
   */
  public JobDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 22 is the slot count, indexes 0 to 21, matching the highest index used both below and in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, INCLUDES, sViewsWithIds);
    this.dataRecycler = (RecyclerView) bindings[16];
    this.loadingImage = (ImageView) bindings[21];
    this.subscribeIcon = (ImageView) bindings[11];
    // Views taken from slots 0 to 14 have their tag cleared once found. The id-mapped views in
    // slots 15 to 21 are left as they are.
    this.subscribeIcon.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.subscribeLayout = (LinearLayout) bindings[10];
    this.subscribeLayout.setTag(null);
    this.shareLayout = (LinearLayout) bindings[13];
    this.shareLayout.setTag(null);
    this.contrastText = (TextView) bindings[14];
    this.contrastText.setTag(null);
    this.intentionCountText = (TextView) bindings[2];
    this.intentionCountText.setTag(null);
    this.publicText = (TextView) bindings[5];
    this.publicText.setTag(null);
    this.shenlunText = (TextView) bindings[6];
    this.shenlunText.setTag(null);
    this.interviewText = (TextView) bindings[7];
    this.interviewText.setTag(null);
    this.xinceText = (TextView) bindings[8];
    this.xinceText.setTag(null);
    this.personResumeText = (TextView) bindings[9];
    this.personResumeText.setTag(null);
    this.ratingBar = (RattingBar) bindings[15];
    this.recyclerView = (RecyclerView) bindings[17];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingLayout = (RelativeLayout) bindings[20];
    this.maskLayout = (RelativeLayout) bindings[18];
    this.addContrastText = (TextView) bindings[4];
    this.addContrastText.setTag(null);
    this.addIntentionText = (TextView) bindings[3];
    this.addIntentionText.setTag(null);
    this.countText = (TextView) bindings[19];
    this.subscribeText = (TextView) bindings[12];
    this.subscribeText.setTag(null);
    setRootTag(root);
    // This must come after every view field is assigned, because the pass it schedules reads those
    // fields.
    invalidateAll();
  }

  /**
   * Replaces the flags with 0x8 rather than OR-ing it in. Both masks in executeBindings (0x9 and
   * 0xa) contain 0x8, so the next pass reapplies listeners and texts from whatever presenter and
   * bean are stored.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 18:
        setPresenter((JobDetailPresenter) variable);
        return true;
      case 1:
        setBean((JobDetailBean) variable);
        return true;
      case 20:
        setUserBean((UserCompeleteBean) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the presenter, sets bit 0x1, announces property 18 and schedules a pass. The presenter
   * is first used later, in executeBindings.
   */
  public void setPresenter(JobDetailPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
}
  /**
   * Sets only bit 0x2, so the next pass refreshes bean-driven text and leaves click listeners
   * untouched.
   */
  public void setBean(JobDetailBean Bean) {
    this.bean = Bean;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
}
  public JobDetailBean getBean() {
    return this.bean;
}
  public void setUserBean(UserCompeleteBean UserBean) {
    this.userBean = UserBean;
}
  @Override
  protected void executeBindings() {
    long bindingFlags;
    synchronized(this) {
        bindingFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String intentionCount = null;
    String isIntention = null;
    JobDetailPresenter presenter = this.presenter;
    // Each listener local stays null unless a presenter is present. Passing null to
    // setOnClickListener removes the view's listener.
    PersonResumeListener presenterPersonResumeJavaLangObjectNullPresenterPersonResumeListenerPresenterAndroidViewViewNull = null;
    SubscribeListener presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull = null;
    ContrastListener presenterToContrastJavaLangObjectNullPresenterContrastListenerPresenterAndroidViewViewNull = null;
    AddIntentionListener presenterAddItentionJavaLangObjectNullPresenterAddIntentionListenerPresenterAndroidViewViewNull = null;
    com.cytevel.gkld.bean.JobDetailBean.InfoBean beanInfo = null;
    JobDetailBean bean = this.bean;
    AddContrastListener presenterAddContrastJavaLangObjectNullPresenterAddContrastListenerPresenterAndroidViewViewNull = null;
    ShenlunListener presenterShenlunJavaLangObjectNullPresenterShenlunListenerPresenterAndroidViewViewNull = null;
    ShareListener presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull = null;
    InterviewListener presenterMianshiJavaLangObjectNullPresenterInterviewListenerPresenterAndroidViewViewNull = null;
    PublicListener presenterGonggongJavaLangObjectNullPresenterPublicListenerPresenterAndroidViewViewNull = null;
    XinceListener presenterXinceJavaLangObjectNullPresenterXinceListenerPresenterAndroidViewViewNull = null;

    // Runs for bit 0x1 (presenter) or 0x8 (invalidateAll). For example, after only setBean the
    // flags are 0x2, and 0x2 & 0x9 is 0, so this block and the matching listener block below are
    // skipped.
    if ((bindingFlags & 0x9L) != 0) {

        // With a null presenter nothing here runs, and every view later gets a null listener.
        if (presenter != null) {
            // read presenter::toPersonResume
            PersonResumeListener presenterPersonResumeListener = personResumeListener;
            // Reuses the cached listener if one exists. Each of the blocks below follows the same
            // create-once pattern.
            if (presenterPersonResumeListener == null) {
                personResumeListener = presenterPersonResumeListener = new PersonResumeListener();
            }
            // setPresenter returns the listener itself here because presenter is known to be
            // non-null.
            presenterPersonResumeJavaLangObjectNullPresenterPersonResumeListenerPresenterAndroidViewViewNull = presenterPersonResumeListener.setPresenter(presenter);
            // read presenter::subscribe
            SubscribeListener presenterSubscribeListener = subscribeListener;
            if (presenterSubscribeListener == null) {
                subscribeListener = presenterSubscribeListener = new SubscribeListener();
            }
            presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull = presenterSubscribeListener.setPresenter(presenter);
            // read presenter::toContrast
            ContrastListener presenterContrastListener = contrastListener;
            if (presenterContrastListener == null) {
                contrastListener = presenterContrastListener = new ContrastListener();
            }
            presenterToContrastJavaLangObjectNullPresenterContrastListenerPresenterAndroidViewViewNull = presenterContrastListener.setPresenter(presenter);
            // read presenter::addItention
            AddIntentionListener presenterAddIntentionListener = addIntentionListener;
            if (presenterAddIntentionListener == null) {
                addIntentionListener = presenterAddIntentionListener = new AddIntentionListener();
            }
            presenterAddItentionJavaLangObjectNullPresenterAddIntentionListenerPresenterAndroidViewViewNull = presenterAddIntentionListener.setPresenter(presenter);
            // read presenter::addContrast
            AddContrastListener presenterAddContrastListener = addContrastListener;
            if (presenterAddContrastListener == null) {
                addContrastListener = presenterAddContrastListener = new AddContrastListener();
            }
            presenterAddContrastJavaLangObjectNullPresenterAddContrastListenerPresenterAndroidViewViewNull = presenterAddContrastListener.setPresenter(presenter);
            // read presenter::shenlun
            ShenlunListener presenterShenlunListener = shenlunListener;
            if (presenterShenlunListener == null) {
                shenlunListener = presenterShenlunListener = new ShenlunListener();
            }
            presenterShenlunJavaLangObjectNullPresenterShenlunListenerPresenterAndroidViewViewNull = presenterShenlunListener.setPresenter(presenter);
            // read presenter::share
            ShareListener presenterShareListener = shareListener;
            if (presenterShareListener == null) {
                shareListener = presenterShareListener = new ShareListener();
            }
            presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull = presenterShareListener.setPresenter(presenter);
            // read presenter::mianshi
            InterviewListener presenterInterviewListener = interviewListener;
            if (presenterInterviewListener == null) {
                interviewListener = presenterInterviewListener = new InterviewListener();
            }
            presenterMianshiJavaLangObjectNullPresenterInterviewListenerPresenterAndroidViewViewNull = presenterInterviewListener.setPresenter(presenter);
            // read presenter::gonggong
            PublicListener presenterPublicListener = publicListener;
            if (presenterPublicListener == null) {
                publicListener = presenterPublicListener = new PublicListener();
            }
            presenterGonggongJavaLangObjectNullPresenterPublicListenerPresenterAndroidViewViewNull = presenterPublicListener.setPresenter(presenter);
            // read presenter::xince
            XinceListener presenterXinceListener = xinceListener;
            if (presenterXinceListener == null) {
                xinceListener = presenterXinceListener = new XinceListener();
            }
            presenterXinceJavaLangObjectNullPresenterXinceListenerPresenterAndroidViewViewNull = presenterXinceListener.setPresenter(presenter);
        }
    }
    // Runs for bit 0x2 (bean) or 0x8. For example, after setPresenter alone the flags are 0x1, and
    // 0x1 & 0xa is 0, so both texts keep their current values.
    if ((bindingFlags & 0xaL) != 0) {



        // A null bean or a null info leaves intentionCount and isIntention null, and those nulls
        // are passed on to the views.
        if (bean != null) {
            // read bean.info
            beanInfo = bean.getInfo();
        }


        if (beanInfo != null) {
            // read bean.info.intention_count
            intentionCount = beanInfo.getIntention_count();
            // read bean.info.is_intention
            isIntention = beanInfo.getIs_intention();
        }
    }
    // Uses the same mask as the block that built the listeners, so views are only reassigned in a
    // pass that computed fresh listener values.
    if ((bindingFlags & 0x9L) != 0) {
        // One SubscribeListener instance serves subscribeIcon, subscribeLayout and subscribeText.
        // All three call presenter.subscribe, each passing its own view.
        this.subscribeIcon.setOnClickListener(presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull);
        this.subscribeLayout.setOnClickListener(presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull);
        this.shareLayout.setOnClickListener(presenterShareJavaLangObjectNullPresenterShareListenerPresenterAndroidViewViewNull);
        this.contrastText.setOnClickListener(presenterToContrastJavaLangObjectNullPresenterContrastListenerPresenterAndroidViewViewNull);
        this.publicText.setOnClickListener(presenterGonggongJavaLangObjectNullPresenterPublicListenerPresenterAndroidViewViewNull);
        this.shenlunText.setOnClickListener(presenterShenlunJavaLangObjectNullPresenterShenlunListenerPresenterAndroidViewViewNull);
        this.interviewText.setOnClickListener(presenterMianshiJavaLangObjectNullPresenterInterviewListenerPresenterAndroidViewViewNull);
        this.xinceText.setOnClickListener(presenterXinceJavaLangObjectNullPresenterXinceListenerPresenterAndroidViewViewNull);
        this.personResumeText.setOnClickListener(presenterPersonResumeJavaLangObjectNullPresenterPersonResumeListenerPresenterAndroidViewViewNull);
        this.addContrastText.setOnClickListener(presenterAddContrastJavaLangObjectNullPresenterAddContrastListenerPresenterAndroidViewViewNull);
        this.addIntentionText.setOnClickListener(presenterAddItentionJavaLangObjectNullPresenterAddIntentionListenerPresenterAndroidViewViewNull);
        this.subscribeText.setOnClickListener(presenterSubscribeJavaLangObjectNullPresenterSubscribeListenerPresenterAndroidViewViewNull);
    }
    // Shows intention_count unchanged in intentionCountText and hands is_intention to
    // TextBindings.bindIntentButton for addIntentionText.
    if ((bindingFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.intentionCountText, intentionCount);
        TextBindings.bindIntentButton(this.addIntentionText, isIntention);
    }
}
  /**
   * Accepts only a root whose tag equals the layout tag string. Any other tag, including none,
   * throws RuntimeException with the tag found in the message.
   */
  public static JobDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_job_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    return new JobDetailBinding(bindingComponent, view);
  }

  /**
   * Forwards clicks to presenter.addContrast. It is static, so it holds no reference to the
   * binding. setPresenter returns null for a null presenter, so its result can go straight to
   * setOnClickListener.
   */
  public static class AddContrastListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      // executeBindings only calls setPresenter with a non-null presenter, so a listener it
      // attached has one to call.
      this.presenter.addContrast(view);
    }

    public JobDetailBinding.AddContrastListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern as AddContrastListener, forwarding to presenter.addItention.
   */
  public static class AddIntentionListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.addItention(view);
    }

    public JobDetailBinding.AddIntentionListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.toContrast.
   */
  public static class ContrastListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.toContrast(view);
    }

    public JobDetailBinding.ContrastListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.mianshi.
   */
  public static class InterviewListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.mianshi(view);
    }

    public JobDetailBinding.InterviewListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.toPersonResume.
   */
  public static class PersonResumeListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.toPersonResume(view);
    }

    public JobDetailBinding.PersonResumeListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.gonggong.
   */
  public static class PublicListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.gonggong(view);
    }

    public JobDetailBinding.PublicListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.share.
   */
  public static class ShareListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.share(view);
    }

    public JobDetailBinding.ShareListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.shenlun.
   */
  public static class ShenlunListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.shenlun(view);
    }

    public JobDetailBinding.ShenlunListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.subscribe. It is the one listener shared by three views.
   */
  public static class SubscribeListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.subscribe(view);
    }

    public JobDetailBinding.SubscribeListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.xince.
   */
  public static class XinceListener implements View.OnClickListener {
    private JobDetailPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.xince(view);
    }

    public JobDetailBinding.XinceListener setPresenter(JobDetailPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }
}
