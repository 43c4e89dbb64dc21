/*
 * Binds the phone-change screen: it shows the user's current phone number in a label, routes the
 * clicks of the get-code and submit labels to the presenter, and exposes the two EditText fields
 * for callers to read. setPresenter sets bit 1, setUserInfo sets bit 2 and invalidateAll sets bit
 * 4. executeBindings uses mask 5 for the click wiring and mask 6 for the phone text, so each
 * setter refreshes only its own views while a full rebind refreshes both. The two listener objects
 * are created once and then repointed at the newest presenter.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone.UpdatePhonePresenter;

public class UpdatePhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etCode;
    public final EditText etPhone;
    public final TextView getCodeText;
    /**
     * Kept across rebinds, together with submitListener, so that a new presenter only replaces the
     * reference inside the existing listener.
     */
    private GetCodeClickListener getCodeListener;
    private long mDirtyFlags = -1;
    private UpdatePhonePresenter presenter;
    private final LinearLayout rootLayout;
    public final TextView submitText;
    private SubmitClickListener submitListener;
    private UserBean.UserinfoBean userInfo;
    /**
     * Private and filled only from userInfo, so the shown number changes only through setUserInfo.
     */
    private final TextView phoneText;

    public static class GetCodeClickListener implements View.OnClickListener {
        private UpdatePhonePresenter presenter;

        /**
         * A null presenter yields a null listener, which the caller then sets on the label to
         * remove the click; the same holds for SubmitClickListener below.
         */
        public GetCodeClickListener setPresenter(UpdatePhonePresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            this.presenter.getCode(view);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private UpdatePhonePresenter presenter;

        public SubmitClickListener setPresenter(UpdatePhonePresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            this.presenter.submit(view);
        }
    }

    static {
        // Only the two inputs are found by id, in slots 4 and 5; slots 1 to 3 are the tagged
        // labels that receive bound values, and slot 0 is the root, which gives the array length
        // of 6.
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }

    public UpdatePhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[1];
        this.phoneText.setTag(null);
        this.getCodeText = (TextView) bindings[2];
        this.getCodeText.setTag(null);
        this.submitText = (TextView) bindings[3];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks, 5 and 6, so the first pass fills the phone text and
            // sets both click listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 18 and 21 route to the two setters, and any other id returns false so the caller can
        // see the variable was not taken.
        switch (variableId) {
            case 18:
                setPresenter((UpdatePhonePresenter) variable);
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

    public void setPresenter(UpdatePhonePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setUserInfo(UserBean.UserinfoBean userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SubmitClickListener submitClickListener = null;
        // Taking and clearing the flags under the setters' lock means a setter that runs during
        // this pass sets its bit again and is handled by a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpdatePhonePresenter presenter = this.presenter;
        UserBean.UserinfoBean userInfo = this.userInfo;
        GetCodeClickListener getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener = null;
        // Example: setPresenter on an already bound screen leaves flags 1; 5 & 1 = 1, so both
        // listeners are repointed, while 6 & 1 = 0 leaves the phone text alone. A null presenter
        // skips this block, so both labels get null listeners below.
        if ((5 & dirtyFlags) != 0 && presenter != null) {
            if (this.submitListener == null) {
                submitClickListener = new SubmitClickListener();
                this.submitListener = submitClickListener;
            } else {
                submitClickListener = this.submitListener;
            }
            submitClickListener = submitClickListener.setPresenter(presenter);
            if (this.getCodeListener == null) {
                getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener = new GetCodeClickListener();
                this.getCodeListener = getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener;
            } else {
                getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener = this.getCodeListener;
            }
            getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener = getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener.setPresenter(presenter);
        }
        String userInfo1PhoneAndroidDatabindingAdapterString = null;
        // With a null userInfo the string stays null, so the label is set to null text instead of
        // keeping the old number.
        if ((6 & dirtyFlags) != 0 && userInfo != null) {
            userInfo1PhoneAndroidDatabindingAdapterString = userInfo.getPhone();
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, userInfo1PhoneAndroidDatabindingAdapterString);
        }
        // Both labels are updated together because both listeners depend only on the presenter bit
        // and the full-rebind bit.
        if ((5 & dirtyFlags) != 0) {
            this.getCodeText.setOnClickListener(getCodeClickListenerAndroidDatabindingAdapterViewOnClickListener);
            this.submitText.setOnClickListener(submitClickListener);
        }
    }

    public static UpdatePhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_update_phone_0".equals(view.getTag())) {
            return new UpdatePhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
