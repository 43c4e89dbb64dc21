/*
 * Connects the login layout to a LoginPresenter. The only data binding here is click handling,
 * with no text or bean. The constructor resolves 10 views once, and setPresenter sets dirty bit
 * 0x1 and schedules a pass. executeBindings then builds or reuses one listener per action and
 * attaches it to its view. invalidateAll uses bit 0x2, so both bits lead to the same listener
 * work.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.login.LoginPresenter;

public class LoginBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 6 to 9, while slots 0 to 5 come from tagged views, giving the 10 slots
   * passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.et_code, 8);
    sViewsWithIds.put(R.id.wx_login, 9);
  }
  // views
  public final EditText codeInput;
  public final EditText phoneInput;
  public final ImageButton closeButton;
  public final ImageButton wxLoginButton;
  private final TextView agreementText;
  public final RelativeLayout rootLayout;
  public final TextView getCodeText;
  public final TextView nameText;
  public final TextView submitText;
  public final LinearLayout wxLoginLayout;
  // variables
  private LoginPresenter presenter;
  /**
   * Listeners are created on the first pass with a presenter and are then reused with their
   * presenter swapped.
   */
  private SubmitListener submitListener;
  private FinishListener finishListener;
  private GetCodeListener getCodeListener;
  private UserAgreementListener userAgreementListener;
  private WxLoginListener wxLoginListener;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The 10 slots span indexes 0 to 9, the highest being wx_login at 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.codeInput = (EditText) bindings[8];
    this.phoneInput = (EditText) bindings[7];
    this.closeButton = (ImageButton) bindings[1];
    // Tagged views from slots 0 to 5 have their tag cleared once found. The id-mapped views keep
    // theirs.
    this.closeButton.setTag(null);
    this.wxLoginButton = (ImageButton) bindings[4];
    this.wxLoginButton.setTag(null);
    this.agreementText = (TextView) bindings[5];
    this.agreementText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.getCodeText = (TextView) bindings[2];
    this.getCodeText.setTag(null);
    this.nameText = (TextView) bindings[6];
    this.submitText = (TextView) bindings[3];
    this.submitText.setTag(null);
    this.wxLoginLayout = (LinearLayout) bindings[9];
    setRootTag(root);
    // This runs last so the scheduled pass sees every view field assigned.
    invalidateAll();
  }

  /**
   * Sets 0x2, which mask 0x3 includes, so the next pass reattaches all click listeners.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
        setPresenter((LoginPresenter) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x1 and announces property 18. The pass it schedules reattaches every listener to the
   * new presenter.
   */
  public void setPresenter(LoginPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
}
  @Override
  protected void executeBindings() {
    long bindingFlags;
    synchronized(this) {
        bindingFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LoginPresenter presenter = this.presenter;
    SubmitListener presenterSubmitJavaLangObjectNullPresenterSubmitListenerPresenterAndroidViewViewNull = null;
    FinishListener presenterFinishActivityJavaLangObjectNullPresenterFinishListenerPresenterAndroidViewViewNull = null;
    GetCodeListener presenterGetCodeJavaLangObjectNullPresenterGetCodeListenerPresenterAndroidViewViewNull = null;
    UserAgreementListener presenterToUserXieyiJavaLangObjectNullPresenterUserAgreementListenerPresenterAndroidViewViewNull = null;
    WxLoginListener presenterWXloginJavaLangObjectNullPresenterWxLoginListenerPresenterAndroidViewViewNull = null;

    // Bit 0x1 or 0x2 is set in any pass that follows a setter or invalidateAll, so this block runs
    // in those passes.
    if ((bindingFlags & 0x3L) != 0) {

        // With a null presenter all five locals stay null, and the views below lose their
        // listeners.
        if (presenter != null) {
            // read presenter::submit
            SubmitListener presenterSubmitListener = submitListener;
            // Reuses the stored listener when one exists. The following four blocks repeat this.
            if (presenterSubmitListener == null) {
                submitListener = presenterSubmitListener = new SubmitListener();
            }
            presenterSubmitJavaLangObjectNullPresenterSubmitListenerPresenterAndroidViewViewNull = presenterSubmitListener.setPresenter(presenter);
            // read presenter::finishActivity
            FinishListener presenterFinishListener = finishListener;
            if (presenterFinishListener == null) {
                finishListener = presenterFinishListener = new FinishListener();
            }
            presenterFinishActivityJavaLangObjectNullPresenterFinishListenerPresenterAndroidViewViewNull = presenterFinishListener.setPresenter(presenter);
            // read presenter::getCode
            GetCodeListener presenterGetCodeListener = getCodeListener;
            if (presenterGetCodeListener == null) {
                getCodeListener = presenterGetCodeListener = new GetCodeListener();
            }
            presenterGetCodeJavaLangObjectNullPresenterGetCodeListenerPresenterAndroidViewViewNull = presenterGetCodeListener.setPresenter(presenter);
            // read presenter::toUserXieyi
            UserAgreementListener presenterUserAgreementListener = userAgreementListener;
            if (presenterUserAgreementListener == null) {
                userAgreementListener = presenterUserAgreementListener = new UserAgreementListener();
            }
            presenterToUserXieyiJavaLangObjectNullPresenterUserAgreementListenerPresenterAndroidViewViewNull = presenterUserAgreementListener.setPresenter(presenter);
            // read presenter::WXlogin
            WxLoginListener presenterWxLoginListener = wxLoginListener;
            if (presenterWxLoginListener == null) {
                wxLoginListener = presenterWxLoginListener = new WxLoginListener();
            }
            presenterWXloginJavaLangObjectNullPresenterWxLoginListenerPresenterAndroidViewViewNull = presenterWxLoginListener.setPresenter(presenter);
        }
    }
    // Uses the same mask as the block above, so listeners are attached only in passes that
    // computed them.
    if ((bindingFlags & 0x3L) != 0) {

        this.closeButton.setOnClickListener(presenterFinishActivityJavaLangObjectNullPresenterFinishListenerPresenterAndroidViewViewNull);
        this.wxLoginButton.setOnClickListener(presenterWXloginJavaLangObjectNullPresenterWxLoginListenerPresenterAndroidViewViewNull);
        this.agreementText.setOnClickListener(presenterToUserXieyiJavaLangObjectNullPresenterUserAgreementListenerPresenterAndroidViewViewNull);
        this.getCodeText.setOnClickListener(presenterGetCodeJavaLangObjectNullPresenterGetCodeListenerPresenterAndroidViewViewNull);
        this.submitText.setOnClickListener(presenterSubmitJavaLangObjectNullPresenterSubmitListenerPresenterAndroidViewViewNull);
    }
}
  /**
   * Accepts only a root tagged with the login layout's tag string, and otherwise throws
   * RuntimeException naming the tag found.
   */
  public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    return new LoginBinding(bindingComponent, view);
  }

  /**
   * Forwards clicks to presenter.finishActivity. setPresenter returns null for a null presenter so
   * the result can be handed straight to setOnClickListener.
   */
  public static class FinishListener implements View.OnClickListener {
    private LoginPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.finishActivity(view);
    }

    public LoginBinding.FinishListener setPresenter(LoginPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.getCode.
   */
  public static class GetCodeListener implements View.OnClickListener {
    private LoginPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.getCode(view);
    }

    public LoginBinding.GetCodeListener setPresenter(LoginPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.submit.
   */
  public static class SubmitListener implements View.OnClickListener {
    private LoginPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.submit(view);
    }

    public LoginBinding.SubmitListener setPresenter(LoginPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.toUserXieyi.
   */
  public static class UserAgreementListener implements View.OnClickListener {
    private LoginPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.toUserXieyi(view);
    }

    public LoginBinding.UserAgreementListener setPresenter(LoginPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }

  /**
   * Same pattern, forwarding to presenter.WXlogin.
   */
  public static class WxLoginListener implements View.OnClickListener {
    private LoginPresenter presenter;

    @Override
    public void onClick(android.view.View view) {
      this.presenter.WXlogin(view);
    }

    public LoginBinding.WxLoginListener setPresenter(LoginPresenter presenter) {
      this.presenter = presenter;
      return presenter == null ? null : this;
    }
  }
}
