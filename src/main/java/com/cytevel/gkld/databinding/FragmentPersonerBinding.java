/*
 * Binds a layout of twelve views to a presenter and a user bean. setPresenter marks bit 0x1,
 * setUser marks 0x2, and invalidateAll sets 0x4. executeBindings() clears the bits under the lock
 * and then works in two independent halves. When 0x1 or 0x4 is set, it rewires the click
 * listeners. When 0x2 or 0x4 is set, it updates the avatar, the greeting and the visibility of
 * three views. Listener objects are cached in fields and reused, and each forwards to one
 * presenter method.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.PersonerPresenter;

public class FragmentPersonerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view here is located by its binding tag; that is why each mapped view has its
     * tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout llHelp;
    private final LinearLayout llRoot;
    private final ImageView ivAvatar;
    private final TextView tvNickname;
    private final TextView tvNicknameLabel;
    public final TextView myFootprint;
    public final TextView tvLogin;
    public final TextView tvMyfollow;
    public final TextView tvResume;
    public final TextView tvSetting;
    public final TextView tvSuggest;
    public final TextView tvUpdateData;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1;
    private PersonerPresenter mPresenter;
    private HelpClickListener mHelpClickListener;
    private PersonerClickListener mPersonerClickListener;
    private SettingClickListener mSettingClickListener;
    /**
     * Read only in executeBindings(), where null selects the no-user state.
     */
    private UserBean mUser;

    public FragmentPersonerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 12 slots from each view's tag. For example, llHelp sits at 9, tvSetting at 11 and
        // ivAvatar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llHelp = (LinearLayout) bindings[9];
        this.llHelp.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvNicknameLabel = (TextView) bindings[3];
        this.tvNicknameLabel.setTag(null);
        this.myFootprint = (TextView) bindings[8];
        this.myFootprint.setTag(null);
        this.tvLogin = (TextView) bindings[4];
        this.tvLogin.setTag(null);
        this.tvMyfollow = (TextView) bindings[7];
        this.tvMyfollow.setTag(null);
        this.tvResume = (TextView) bindings[6];
        this.tvResume.setTag(null);
        this.tvSetting = (TextView) bindings[11];
        this.tvSetting.setTag(null);
        this.tvSuggest = (TextView) bindings[10];
        this.tvSuggest.setTag(null);
        this.tvUpdateData = (TextView) bindings[5];
        this.tvUpdateData.setTag(null);
        setRootTag(root);
        // Sets 0x4 while mUser is still null, so the first pass shows tvNicknameLabel and tvLogin
        // and hides tvUpdateData, besides wiring any presenter already set.
        invalidateAll();
    }

    public static FragmentPersonerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, null included; equals is called
        // on the constant, so a null tag does not throw NullPointerException.
        if (!"layout/fragment_personer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonerBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1, which executeBindings() uses only to rewire click handlers.
     */
    public void setPresenter(PersonerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 18 is the id that setVariable maps to the presenter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which executeBindings() uses only for the avatar, the greeting and visibility; click
     * handlers are left alone. A null user is accepted.
     */
    public void setUser(UserBean User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 22 is the id that setVariable maps to the user.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks used by executeBindings(), 0x5 and 0x6, so a full refresh redoes both the
            // handlers and the user views.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A value of the wrong type for 18 or 22 throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((PersonerPresenter) variable);
                return true;
            case 22:
                setUser((UserBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setter that races this pass
            // re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonerPresenter presenter = mPresenter;
        UserBean user = mUser;
        HelpClickListener presenterHelpClickListener = null;
        PersonerClickListener presenterPersonerClickListener = null;
        SettingClickListener presenterSettingClickListener = null;
        // Both locals are assigned on every branch below. Their 0 in the else branch equals
        // View.VISIBLE, but it is never applied, because the views are touched only under the same
        // 0x6 test.
        int noUserVisibility;
        int userVisibility;

        // 0x5 is the presenter bit plus the full-refresh bit. A null presenter leaves all three
        // listeners null, which clears the handlers on the views below.
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            presenterPersonerClickListener = (mPersonerClickListener == null) ? (mPersonerClickListener = new PersonerClickListener()) : mPersonerClickListener;
            presenterPersonerClickListener = presenterPersonerClickListener.setPresenter(presenter);

            presenterHelpClickListener = (mHelpClickListener == null) ? (mHelpClickListener = new HelpClickListener()) : mHelpClickListener;
            presenterHelpClickListener = presenterHelpClickListener.setPresenter(presenter);

            presenterSettingClickListener = (mSettingClickListener == null) ? (mSettingClickListener = new SettingClickListener()) : mSettingClickListener;
            presenterSettingClickListener = presenterSettingClickListener.setPresenter(presenter);
        }
        // 0x6 is the user bit 0x2 plus the full-refresh bit 0x4. For example, setUser(null) leaves
        // flags at 0x2, and 0x2 & 0x6 != 0, so userIsNull is true: tvNicknameLabel and tvLogin
        // become VISIBLE and tvUpdateData GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean userIsNull = user == null;

            if ((dirtyFlags & 0x6L) != 0) {
                if (userIsNull) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // without a user the label views are shown and the last item is hidden
            userVisibility = userIsNull ? View.GONE : View.VISIBLE;
            noUserVisibility = userIsNull ? View.VISIBLE : View.GONE;
        } else {
            // These values are placeholders for a pass in which the user views are not touched.
            noUserVisibility = 0;
            userVisibility = 0;
        }
        // setUser alone leaves listeners in place; only bit 0x1 or 0x4 replaces them.
        if ((dirtyFlags & 0x5L) != 0) {

            // llHelp goes to toHelp, tvSetting goes to setting, and every other item goes to the
            // presenter's onClick. Moving a view to another handler is done here.
            this.llHelp.setOnClickListener(presenterHelpClickListener);
            // Six of the eight wired views share one PersonerClickListener, so presenter.onClick
            // receives the clicked view to tell them apart.
            this.myFootprint.setOnClickListener(presenterPersonerClickListener);
            this.tvLogin.setOnClickListener(presenterPersonerClickListener);
            this.tvMyfollow.setOnClickListener(presenterPersonerClickListener);
            this.tvResume.setOnClickListener(presenterPersonerClickListener);
            this.tvSetting.setOnClickListener(presenterSettingClickListener);
            this.tvSuggest.setOnClickListener(presenterPersonerClickListener);
            this.tvUpdateData.setOnClickListener(presenterPersonerClickListener);
        }
        // Applies on user changes and on full refresh. TextBindings receives the user even when it
        // is null, so it must handle a null user itself.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindings.bindAvatar(this.ivAvatar, user);
            TextBindings.bindGreeting(this.tvNickname, user);
            // tvNicknameLabel and tvLogin follow noUserVisibility, and tvUpdateData follows the
            // opposite value. With a user set, the label and login are GONE and tvUpdateData is
            // VISIBLE.
            this.tvNicknameLabel.setVisibility(noUserVisibility);
            this.tvLogin.setVisibility(noUserVisibility);
            this.tvUpdateData.setVisibility(userVisibility);
        }
    }

    /**
     * Sends taps on llHelp to the presenter's toHelp.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener {
        private PersonerPresenter mPresenter;

        /**
         * Returns null for a null presenter, so executeBindings() ends up clearing the view's
         * handler.
         */
        public HelpClickListener setPresenter(PersonerPresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.toHelp(arg0);
        }
    }
    /**
     * Shared by six views; forwards each tap, with its view, to the presenter's onClick.
     */
    public static class PersonerClickListener implements android.view.View.OnClickListener {
        private PersonerPresenter mPresenter;

        public PersonerClickListener setPresenter(PersonerPresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.onClick(arg0);
        }
    }
    /**
     * Sends taps on tvSetting to the presenter's setting.
     */
    public static class SettingClickListener implements android.view.View.OnClickListener {
        private PersonerPresenter mPresenter;

        public SettingClickListener setPresenter(PersonerPresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.setting(arg0);
        }
    }
}
