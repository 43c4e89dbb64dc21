package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.PersonerPresenter;

/**
 * Binds a PersonerPresenter and a UserBean to the personal-centre screen. The presenter drives the
 * click handlers; the user drives the avatar, the greeting and which items are visible.
 */
public class FragmentPersonerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout llRoot;
    private final LinearLayout llTitle;
    private final ImageView ivAvatar;
    private final TextView tvNickname;
    private final TextView tvNicknameLabel;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;
    public final TextView tvItem4;
    public final TextView tvItem5;
    public final TextView tvItem6;
    public final TextView tvItem7;
    private long mDirtyFlags = -1;
    private PersonerPresenter mPresenter;
    private HelpClickListener mHelpClickListener;
    private PersonerClickListener mPersonerClickListener;
    private SettingClickListener mSettingClickListener;
    private UserBean mUser;

    public FragmentPersonerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11. Every view is reached by its slot, which is why sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[9];
        this.llRoot.setTag(null);
        this.llTitle = (LinearLayout) bindings[0];
        this.llTitle.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvNicknameLabel = (TextView) bindings[3];
        this.tvNicknameLabel.setTag(null);
        this.tvItem1 = (TextView) bindings[8];
        this.tvItem1.setTag(null);
        this.tvItem2 = (TextView) bindings[4];
        this.tvItem2.setTag(null);
        this.tvItem3 = (TextView) bindings[7];
        this.tvItem3.setTag(null);
        this.tvItem4 = (TextView) bindings[6];
        this.tvItem4.setTag(null);
        this.tvItem5 = (TextView) bindings[11];
        this.tvItem5.setTag(null);
        this.tvItem6 = (TextView) bindings[10];
        this.tvItem6.setTag(null);
        this.tvItem7 = (TextView) bindings[5];
        this.tvItem7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentPersonerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a bit set by a setter during this pass
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonerPresenter presenter = mPresenter;
        UserBean user = mUser;
        HelpClickListener presenterHelpClickListener = null;
        PersonerClickListener presenterPersonerClickListener = null;
        SettingClickListener presenterSettingClickListener = null;
        int noUserVisibility;
        int userVisibility;

        // With no presenter every handler local stays null, and the calls below clear the click
        // handlers.
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            presenterPersonerClickListener = (mPersonerClickListener == null) ? (mPersonerClickListener = new PersonerClickListener()) : mPersonerClickListener;
            presenterPersonerClickListener = presenterPersonerClickListener.setPresenter(presenter);

            presenterHelpClickListener = (mHelpClickListener == null) ? (mHelpClickListener = new HelpClickListener()) : mHelpClickListener;
            presenterHelpClickListener = presenterHelpClickListener.setPresenter(presenter);

            presenterSettingClickListener = (mSettingClickListener == null) ? (mSettingClickListener = new SettingClickListener()) : mSettingClickListener;
            presenterSettingClickListener = presenterSettingClickListener.setPresenter(presenter);
        }
        // 0x6 is the user bit 0x2 combined with the full-refresh bit 0x4.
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
            // These zeros are never applied. The only place they are used checks the same 0x6
            // mask, so they exist only to satisfy definite assignment.
            noUserVisibility = 0;
            userVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // llRoot goes to toHelp, tvItem5 goes to setting, and every other item goes to the
            // presenter's onClick. Moving a view to another handler is done here.
            this.llRoot.setOnClickListener(presenterHelpClickListener);
            this.tvItem1.setOnClickListener(presenterPersonerClickListener);
            this.tvItem2.setOnClickListener(presenterPersonerClickListener);
            this.tvItem3.setOnClickListener(presenterPersonerClickListener);
            this.tvItem4.setOnClickListener(presenterPersonerClickListener);
            this.tvItem5.setOnClickListener(presenterSettingClickListener);
            this.tvItem6.setOnClickListener(presenterPersonerClickListener);
            this.tvItem7.setOnClickListener(presenterPersonerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The user is passed on even when null, so both of these adapters receive null in the
            // no-user state.
            TextBindings.bindAvatar(this.ivAvatar, user);
            TextBindings.bindGreeting(this.tvNickname, user);
            this.tvNicknameLabel.setVisibility(noUserVisibility);
            this.tvItem2.setVisibility(noUserVisibility);
            this.tvItem7.setVisibility(userVisibility);
        }
    }

    /**
     * Each listener forwards to one presenter method. setPresenter returns null for a null
     * presenter, so a listener with no target is never installed.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener {
        private PersonerPresenter mPresenter;

        public HelpClickListener setPresenter(PersonerPresenter value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mPresenter.toHelp(arg0);
        }
    }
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
