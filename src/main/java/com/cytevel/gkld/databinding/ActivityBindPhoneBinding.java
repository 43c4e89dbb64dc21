/*
 * Binds the bind-phone screen's views to a BindPhonePresenter. The constructor locates six views
 * in the inflated tree, exposes them as fields and schedules a first binding pass. setPresenter,
 * or setVariable with id 18, stores the presenter, marks bit 0x1 and requests a rebind.
 * executeBindings then wraps the presenter in three reusable click-listener objects and installs
 * them on the submit, get-code and clear-phone views. The dirty-flag word is shared between the
 * setters and executeBindings and is swapped under the object's lock, so a change made during a
 * pass schedules another one.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.login.bindPhone.BindPhonePresenter;

public class ActivityBindPhoneBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps layout ids to slots in the bindings array; the two edit texts are found this way at
     * slots 4 and 5, while slots 0 to 3 come from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }
    
    // views
    public final TextView btnSubmit;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageButton ibClearPhone;
    private final LinearLayout llRoot;
    public final TextView tvGetCode;
    // variables
    private BindPhonePresenter presenter;
    // listeners
    private SubmitClickListener submitListener;
    private GetCodeClickListener getCodeListener;
    private ClearPhoneClickListener clearPhoneListener;
    
    /**
     * Bit 0x1 means presenter changed and 0x2 means a full rebind; -1 leaves hasPendingBindings() true until the
     * first executeBindings().
     */
    private long mDirtyFlags = -1L;
    
    public ActivityBindPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree into a six-slot array; each cast below relies on the
        // layout placing the matching view type at that slot, otherwise a ClassCastException is
        // thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (TextView) bindings[3];
        // Clearing the tag removes the layout's binding marker; etCode and etPhone are left alone
        // because they were found by id, not by tag.
        this.btnSubmit.setTag(null);
        this.etCode = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[4];
        this.ibClearPhone = (ImageButton) bindings[1];
        this.ibClearPhone.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvGetCode = (TextView) bindings[2];
        this.tvGetCode.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then forces a first
        // executeBindings pass even though no presenter is set yet, which attaches null listeners.
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit 0x2 alone satisfies the 0x3 test in
            // executeBindings, so dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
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
        // Only id 18 is accepted, the same id setPresenter reports through notifyPropertyChanged;
        // any other id returns false so the caller can tell it was not applied, and a value of the
        // wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((BindPhonePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was constructed with zero observable fields, so there is nothing to react
        // to here.
        return false;
    }
    
    /**
     * Changing the presenter sets 0x1, so the next executeBindings() reattaches all three click listeners.
     */
    public void setPresenter(BindPhonePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Passing null is allowed: the next pass then installs null listeners, detaching all three
        // click handlers.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setPresenter call during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        BindPhonePresenter presenter = this.presenter;
        SubmitClickListener presenterSubmitAndroidViewViewOnClickListener = null;
        GetCodeClickListener presenterGetCodeAndroidViewViewOnClickListener1 = null;
        ClearPhoneClickListener presenterClearPhoneAndroidViewViewOnClickListener1 = null;

        // Runs when the presenter changed (0x1) or a full rebind was requested (0x2); with a null
        // presenter the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(presenter != null) {
                // read presenter::submit
                if(submitListener == null)
                    submitListener = new SubmitClickListener();
                // The listener object is reused across passes; its setPresenter returns itself for
                // a non-null presenter, so rebinding only swaps the target.
                presenterSubmitAndroidViewViewOnClickListener = submitListener.setPresenter(presenter);
                // read presenter::getCode
                if(getCodeListener == null)
                    getCodeListener = new GetCodeClickListener();
                presenterGetCodeAndroidViewViewOnClickListener1 = getCodeListener.setPresenter(presenter);
                // read presenter::clearPhone
                if(clearPhoneListener == null)
                    clearPhoneListener = new ClearPhoneClickListener();
                presenterClearPhoneAndroidViewViewOnClickListener1 = clearPhoneListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null listeners here clear any handler set by an earlier pass, so the views stop
            // calling a presenter that was removed.
            this.btnSubmit.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            this.ibClearPhone.setOnClickListener(presenterClearPhoneAndroidViewViewOnClickListener1);
            this.tvGetCode.setOnClickListener(presenterGetCodeAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private BindPhonePresenter value;
        /**
         * Returns null for a null presenter so the caller installs no listener, which keeps
         * onClick from running with a null target.
         */
        public SubmitClickListener setPresenter(BindPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter; value is non-null whenever
            // executeBindings has installed this listener.
            this.value.submit(arg0);
        }
    }
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        private BindPhonePresenter value;
        public GetCodeClickListener setPresenter(BindPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getCode(arg0);
        }
    }
    public static class ClearPhoneClickListener implements android.view.View.OnClickListener{
        private BindPhonePresenter value;
        public ClearPhoneClickListener setPresenter(BindPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearPhone(arg0);
        }
    }
    public static ActivityBindPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only accepts a root whose tag matches this layout's marker, so a view from another
        // layout fails fast with a RuntimeException instead of a bad cast in the constructor.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
}
