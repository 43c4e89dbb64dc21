/*
 * Binds the settings screen's views to fields and routes taps on three of them to a
 * SettingPresenter: the about-us layout, the share layout and the exit-login text. The
 * version-name text is only exposed, not bound. setPresenter sets bit 0 of mDirtyFlags and
 * invalidateAll sets bit 1; when either is set, executeBindings clears the flags under the lock
 * and gives each clickable view its own cached listener class, all sharing the same presenter. A
 * null presenter leaves all three views without listeners. bind checks the root's tag before
 * construction.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.SettingPresenter;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the version-name text is found by id, in slot 4; slots 1 to 3, the clickable views,
     * come from layout tags, so their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_version_name, 4);
    }

    /**
     * Bit 0 marks a presenter change and bit 1 a full invalidate; the -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout aboutUsLayout;
    private final LinearLayout shareLayout;
    public final TextView exitLoginText;
    public final TextView versionNameText;
    // variables
    private SettingPresenter mPresenter;
    /**
     * Each listener is created once and kept; a later presenter swap only changes the presenter
     * field inside the existing objects.
     */
    private ExitLoginClickListener mExitLoginListener;
    private ShareClickListener mShareListener;
    private AboutUsClickListener mAboutUsListener;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the three clickable views at 1 to 3, and the version text at
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aboutUsLayout = (LinearLayout) bindings[1];
        this.aboutUsLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.exitLoginText = (TextView) bindings[3];
        this.exitLoginText.setTag(null);
        this.versionNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which makes the next pass reassign all three listeners even if the
            // presenter has not changed.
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
        // Variable id 18 goes to setPresenter; every other id returns false.
        switch (variableId) {
            case 18:
                setPresenter((SettingPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(SettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in the presenter bit so that a pending invalidate bit survives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a presenter set during the pass raises a new
        // bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingPresenter presenter = mPresenter;
        ExitLoginClickListener PresenterOnExitLoginAndroidViewViewOnClickListener = null;
        ShareClickListener PresenterOnShareToPResenterAndroidViewViewOnClickListener = null;
        AboutUsClickListener PresenterOnToAboutUsAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 2, and 2 & 3 = 2, so with no presenter all
        // three locals stay null and the three views get null listeners.
        if ((dirtyFlags & 3) != 0) {

            // Each of the three listeners checks the presenter separately, so all three are either
            // built together or all left null.
            if (presenter != null) {
                // read presenter::exitLogin
                if (mExitLoginListener == null) {
                    mExitLoginListener = new ExitLoginClickListener();
                }
                PresenterOnExitLoginAndroidViewViewOnClickListener = mExitLoginListener.setPresenter(presenter);
            }
            if (presenter != null) {
                // read presenter::shareToPResenter
                if (mShareListener == null) {
                    mShareListener = new ShareClickListener();
                }
                PresenterOnShareToPResenterAndroidViewViewOnClickListener = mShareListener.setPresenter(presenter);
            }
            if (presenter != null) {
                // read presenter::toAboutUs
                if (mAboutUsListener == null) {
                    mAboutUsListener = new AboutUsClickListener();
                }
                PresenterOnToAboutUsAndroidViewViewOnClickListener = mAboutUsListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The pairing is by listener, not by declaration order: aboutUsLayout calls toAboutUs,
            // shareLayout calls shareToPResenter and exitLoginText calls exitLogin.
            this.aboutUsLayout.setOnClickListener(PresenterOnToAboutUsAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(PresenterOnShareToPResenterAndroidViewViewOnClickListener);
            this.exitLoginText.setOnClickListener(PresenterOnExitLoginAndroidViewViewOnClickListener);
        }
    }
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    public static class ExitLoginClickListener implements View.OnClickListener {
        private SettingPresenter presenter;

        public ExitLoginClickListener setPresenter(SettingPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields a null listener, so the exit-login text ends up with no
            // click handler.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to exitLogin on the stored presenter.
            this.presenter.exitLogin(view);
        }
    }
    public static class ShareClickListener implements View.OnClickListener {
        private SettingPresenter presenter;

        public ShareClickListener setPresenter(SettingPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to shareToPResenter on the stored presenter.
            this.presenter.shareToPResenter(view);
        }
    }
    public static class AboutUsClickListener implements View.OnClickListener {
        private SettingPresenter presenter;

        public AboutUsClickListener setPresenter(SettingPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to toAboutUs on the stored presenter.
            this.presenter.toAboutUs(view);
        }
    }
}
