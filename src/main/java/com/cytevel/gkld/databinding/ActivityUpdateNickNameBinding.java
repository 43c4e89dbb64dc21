/*
 * Binds the nickname-editing layout to an UpdateNickNamePresenter, wiring the presenter's submit
 * to the save view. setPresenter sets dirty bit 1 and asks for a rebind; executeBindings snapshots
 * and clears the bits under the lock, then sets or removes the save listener. No text is written
 * to either view here, and setUserInfo only stores its value.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname.UpdateNickNamePresenter;

public class ActivityUpdateNickNameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // et_nick_name has no binding expression, so it is found by id into slot 2 and its tag is
        // left as is.
        sViewsWithIds.put(R.id.et_nick_name, 2);
    }
    public final EditText etNickName;
    private final LinearLayout layoutRoot;
    public final TextView tvSave;
    // variables
    private UpdateNickNamePresenter mPresenter;
    private UserBean.UserinfoBean mUserInfo;
    private long mDirtyFlags = -1L;

    public ActivityUpdateNickNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, save view at 1, nickname field at 2, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etNickName = (EditText) bindings[2];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvSave = (TextView) bindings[1];
        this.tvSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full pass, which executeBindings() handles like a new presenter.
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
        // Id 18 goes to setPresenter and 21 to setUserInfo; each cast throws ClassCastException on
        // a wrong type, and any other id returns false.
        switch (variableId) {
            case 18:
                setPresenter((UpdateNickNamePresenter) variable);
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

    public void setPresenter(UpdateNickNamePresenter presenter) {
        mPresenter = presenter;
        synchronized (this) {
            // The bit is set under the lock and the rebind requested outside it, so
            // executeBindings runs on a later pass, not inside this call.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setUserInfo(UserBean.UserinfoBean userInfo) {
        // Only the field is stored: no dirty bit, no rebind request, and executeBindings never
        // reads it.
        mUserInfo = userInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateNickNamePresenter presenter = mPresenter;
        NickNameClickListener clickListener = null;
        // Mask 0x5 is bit 1 (new presenter) or bit 4 (full pass); invalidateAll sets 4, and 4 & 5
        // is non-zero, so the listener is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                // read presenter::submit
                NickNameClickListener listener;
                // One listener object is made and then reused, with only its presenter swapped on
                // later passes.
                if (mClickListener == null) {
                    listener = new NickNameClickListener();
                    mClickListener = listener;
                } else {
                    listener = mClickListener;
                }
                clickListener = listener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null presenter leaves clickListener null, which removes the save listener.
            this.tvSave.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class NickNameClickListener implements android.view.View.OnClickListener {
        private UpdateNickNamePresenter mPresenter;

        public NickNameClickListener setValue(UpdateNickNamePresenter presenter) {
            mPresenter = presenter;
            // Returning null for a null presenter lets the caller clear the listener instead of
            // installing one that would throw on click.
            return mPresenter == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.submit(arg0);
        }
    }
    public static ActivityUpdateNickNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout; the message shows the tag it found.
        if (!"layout/activity_update_nick_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateNickNameBinding(bindingComponent, view);
    }
    /**
     * Cached listener, null until the first pass that sees a non-null presenter.
     */
    private NickNameClickListener mClickListener;
}
