/*
 * Binds the profile-editing layout to an UpdatePersonPresenter and a UserBean.UserinfoBean. The
 * presenter's onclick is wired to the avatar image and the avatar, nickname and phone rows, while
 * the user's avatar, nickname and phone fill the image and two text views. Each setter sets its
 * own dirty bit (1 presenter, 2 user info) and requests a rebind; invalidateAll sets bit 4, and
 * executeBindings snapshots and clears the bits under the lock, then rewrites only the groups
 * whose bits are set.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.UpdatePersonPresenter;

public class ActivityUpdatePersonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivAvatar;
    public final LinearLayout llAvatarRow;
    public final LinearLayout llNicknameRow;
    public final LinearLayout llPhoneRow;
    private final LinearLayout layoutRoot;
    private final TextView tvNickname;
    private final TextView tvPhone;
    // variables
    private UpdatePersonPresenter mPresenter;
    private UserBean.UserinfoBean mUserInfo;
    private long mDirtyFlags = -1L;

    public ActivityUpdatePersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots with the root at index 0; each captured view has its placeholder tag
        // cleared, and setRootTag then links the root to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.llAvatarRow = (LinearLayout) bindings[3];
        this.llAvatarRow.setTag(null);
        this.llNicknameRow = (LinearLayout) bindings[5];
        this.llNicknameRow.setTag(null);
        this.llPhoneRow = (LinearLayout) bindings[1];
        this.llPhoneRow.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickname = (TextView) bindings[4];
        this.tvNickname.setTag(null);
        this.tvPhone = (TextView) bindings[6];
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 routes to setPresenter and 21 to setUserInfo, with a ClassCastException on a wrong
        // type; other ids return false.
        switch (variableId) {
            case 18:
                setPresenter((UpdatePersonPresenter) variable);
                return true;
            case 21:
                setUserInfo((UserBean.UserinfoBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(UpdatePersonPresenter presenter) {
        mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setUserInfo(UserBean.UserinfoBean userInfo) {
        mUserInfo = userInfo;
        synchronized (this) {
            // Bit 2 selects only the text and avatar group, so changing the user info leaves the
            // click listeners untouched.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.UpdatePersonPresenter presenter = mPresenter;
        com.cytevel.gkld.bean.UserBean.UserinfoBean userInfo = mUserInfo;
        PersonClickListener clickListener = null;
        java.lang.String userInfoPhone = null;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoNickname = null;

        // Mask 0x5 is bit 1 or bit 4: a new presenter or a full pass rebuilds the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                // read presenter::onclick
                PersonClickListener listener;
                // The listener is created once and reused; later passes only swap its presenter.
                if (mClickListener == null) {
                    listener = new PersonClickListener();
                    mClickListener = listener;
                } else {
                    listener = mClickListener;
                }
                clickListener = listener.setValue(presenter);
            }
        }
        // Mask 0x6 is bit 2 or bit 4; for example setUserInfo alone gives flags 2, so 2 & 6 = 2
        // rebinds the texts while 2 & 5 = 0 skips the listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null user leaves all three values null, and they are still passed to the views, so
            // earlier text is cleared rather than kept.
            if (userInfo != null) {
                // read userInfo.phone
                userInfoPhone = userInfo.getPhone();
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar goes through the app's TextBindings.bindAvatarUrl adapter, while the two
            // texts use the library's TextViewBindingAdapter.setText, which skips the write when
            // the text is unchanged.
            TextBindings.bindAvatarUrl(this.ivAvatar, userInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, userInfoPhone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One listener serves all four views, so the presenter's onclick receives the clicked
            // view to tell them apart; a null presenter clears all four.
            this.ivAvatar.setOnClickListener(clickListener);
            this.llAvatarRow.setOnClickListener(clickListener);
            this.llNicknameRow.setOnClickListener(clickListener);
            this.llPhoneRow.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class PersonClickListener implements android.view.View.OnClickListener {
        private UpdatePersonPresenter mPresenter;

        public PersonClickListener setValue(UpdatePersonPresenter presenter) {
            mPresenter = presenter;
            // Returns null for a null presenter so the views get no listener rather than one that
            // would throw on click.
            return mPresenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onclick(arg0);
        }
    }
    public static ActivityUpdatePersonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not match this layout, naming the tag found in the
        // exception.
        if (!"layout/activity_update__person__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePersonBinding(bindingComponent, view);
    }
    /**
     * Cached listener, null until a pass first sees a non-null presenter.
     */
    private PersonClickListener mClickListener;
}
