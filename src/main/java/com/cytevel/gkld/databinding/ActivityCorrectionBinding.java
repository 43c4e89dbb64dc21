/*
 * Connects the correction form's views to a CorrectionPresenter. The constructor collects fourteen
 * views, ten found by id (seven radio buttons and three edit texts) and four by binding tag, then
 * schedules a first pass. Setting the presenter marks bit 0x1 and requests a rebind.
 * executeBindings then hands the presenter to two reusable listener objects and installs them on
 * the refresh-code image and the submit text view. Radio-button state and typed text are not bound
 * here; callers read them through the public fields.
 */
package com.cytevel.gkld.databinding;

import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction.CorrectionPresenter;

public class ActivityCorrectionBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 4 to 13, after the four tag-found slots 0 to 3; this order fixes which
        // array index each public field reads in the constructor.
        sViewsWithIds.put(R.id.rb_1, 4);
        sViewsWithIds.put(R.id.rb_2, 5);
        sViewsWithIds.put(R.id.rb_3, 6);
        sViewsWithIds.put(R.id.rb_4, 7);
        sViewsWithIds.put(R.id.rb_5, 8);
        sViewsWithIds.put(R.id.rb_6, 9);
        sViewsWithIds.put(R.id.rb_7, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.et_contact, 12);
        sViewsWithIds.put(R.id.et_code, 13);
    }
    
    // views
    public final EditText etCode;
    public final EditText etContact;
    public final EditText etContent;
    public final ImageView ivRefreshCode;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    public final AppCompatRadioButton rb1;
    public final AppCompatRadioButton rb2;
    public final AppCompatRadioButton rb3;
    public final AppCompatRadioButton rb4;
    public final AppCompatRadioButton rb5;
    public final AppCompatRadioButton rb6;
    public final AppCompatRadioButton rb7;
    // variables
    private CorrectionPresenter presenter;
    // listeners
    private SubmitClickListener submitListener;
    private UpdateCodeClickListener updateCodeListener;
    
    /**
     * Bit 0x1 means presenter changed and 0x2 means a full rebind; -1 leaves hasPendingBindings() true until the
     * first executeBindings().
     */
    private long mDirtyFlags = -1L;
    
    public ActivityCorrectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 14 covers slots 0 to 13; a layout that puts a different view type in a
        // slot makes the matching cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[13];
        this.etContact = (EditText) bindings[12];
        this.etContent = (EditText) bindings[11];
        this.ivRefreshCode = (ImageView) bindings[2];
        // Only tag-found views have their tag cleared; the id-found radio buttons and edit texts
        // keep theirs.
        this.ivRefreshCode.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView3 is the view that gets the submit listener in executeBindings().
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rb1 = (AppCompatRadioButton) bindings[4];
        this.rb2 = (AppCompatRadioButton) bindings[5];
        this.rb3 = (AppCompatRadioButton) bindings[6];
        this.rb4 = (AppCompatRadioButton) bindings[7];
        this.rb5 = (AppCompatRadioButton) bindings[8];
        this.rb6 = (AppCompatRadioButton) bindings[9];
        this.rb7 = (AppCompatRadioButton) bindings[10];
        setRootTag(root);
        // The first pass runs with no presenter, so both click targets start with null listeners.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 alone passes the 0x3 test in executeBindings, so overwriting
            // a pending 0x1 loses nothing.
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
        // Id 18 is the only variable; other ids return false, and a value that is not a
        // CorrectionPresenter fails at the cast.
        switch (variableId) {
            case 18:
                setPresenter((CorrectionPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the constructor passes 0), so no field changes
        // arrive here.
        return false;
    }
    
    /**
     * Changing the presenter sets 0x1, so both click listeners are reattached on the next executeBindings().
     */
    public void setPresenter(CorrectionPresenter presenter) {
        // Stored before the flag is set so the pass requested below reads this value; null is
        // accepted and detaches both listeners on that pass.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a presenter set while this method runs
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        CorrectionPresenter presenter = this.presenter;
        UpdateCodeClickListener presenterUpdateCodeAndroidViewViewOnClickListener1 = null;
        SubmitClickListener presenterSubmitAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter neither listener object is touched and both locals stay null.
            if(presenter != null) {
                // read presenter::updateCode
                if(updateCodeListener == null)
                    updateCodeListener = new UpdateCodeClickListener();
                // The listener's setPresenter returns itself when given a non-null presenter, so
                // the same object is reinstalled and only its target changes.
                presenterUpdateCodeAndroidViewViewOnClickListener1 = updateCodeListener.setPresenter(presenter);
                // read presenter::submit
                if(submitListener == null)
                    submitListener = new SubmitClickListener();
                presenterSubmitAndroidViewViewOnClickListener1 = submitListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivRefreshCode.setOnClickListener(presenterUpdateCodeAndroidViewViewOnClickListener1);
            // mboundView3 gets the submit handler; passing null removes a handler set by an
            // earlier pass.
            this.mboundView3.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class UpdateCodeClickListener implements android.view.View.OnClickListener{
        private CorrectionPresenter value;
        public UpdateCodeClickListener setPresenter(CorrectionPresenter value) {
            this.value = value;
            // Null in, null out, so a listener with no presenter is never installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates with the clicked view; value was set non-null before this listener could
            // be installed.
            this.value.updateCode(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private CorrectionPresenter value;
        public SubmitClickListener setPresenter(CorrectionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
        }
    }
    public static ActivityCorrectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not tagged as this layout's root before any casts are attempted.
        if (!"layout/activity_correction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCorrectionBinding(bindingComponent, view);
    }
}
