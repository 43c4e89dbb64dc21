/*
 * Binds the feedback screen's views to fields and routes taps on ten images and the submit text to
 * a SuggestFeedbackPresenter. Nineteen views are found through mapBindings: the root, the ten
 * images and the submit text by layout tag, and the edit text, the counter and five picture
 * layouts by id. setPresenter sets bit 0 of mDirtyFlags and invalidateAll sets bit 1;
 * executeBindings clears them under the lock and, if either was set, gives all eleven clickable
 * views one shared FeedbackClickListener. Because that listener always calls presenter.onClick,
 * the view argument is the only thing that tells the presenter which view was tapped.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback.SuggestFeedbackPresenter;

public class ActivitySuggestFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 12 to 18; slots 1 to 11, the images and the submit text, come from
     * layout tags and have their tags cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.ll_pic1, 14);
        sViewsWithIds.put(R.id.ll_pic2, 15);
        sViewsWithIds.put(R.id.ll_pic3, 16);
        sViewsWithIds.put(R.id.ll_pic4, 17);
        sViewsWithIds.put(R.id.ll_pic5, 18);
    }

    /**
     * Bit 0 marks a presenter change and bit 1 a full invalidate; the -1 start value is
     * overwritten during construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final EditText contentEditText;
    public final ImageView picImage1;
    public final ImageView picImage2;
    public final ImageView picImage3;
    public final ImageView picImage4;
    public final ImageView picImage5;
    public final ImageView picImage6;
    public final ImageView picImage7;
    public final ImageView picImage8;
    public final ImageView picImage9;
    public final ImageView picImage10;
    public final RelativeLayout picLayout1;
    public final RelativeLayout picLayout2;
    public final RelativeLayout picLayout3;
    public final RelativeLayout picLayout4;
    public final RelativeLayout picLayout5;
    private final LinearLayout rootLayout;
    public final TextView countText;
    public final TextView submitText;
    // variables
    private SuggestFeedbackPresenter mPresenter;
    /**
     * One listener instance is shared by all eleven clickable views and is created only once.
     */
    private FeedbackClickListener mPresenterOnClickListener;

    public ActivitySuggestFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots, indices 0 to 18; the highest index read below is 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.contentEditText = (EditText) bindings[12];
        // Each image found by layout tag has the tag cleared after lookup, and the same applies to
        // the root and the submit text.
        this.picImage1 = (ImageView) bindings[1];
        this.picImage1.setTag(null);
        this.picImage2 = (ImageView) bindings[2];
        this.picImage2.setTag(null);
        this.picImage3 = (ImageView) bindings[3];
        this.picImage3.setTag(null);
        this.picImage4 = (ImageView) bindings[4];
        this.picImage4.setTag(null);
        this.picImage5 = (ImageView) bindings[5];
        this.picImage5.setTag(null);
        this.picImage6 = (ImageView) bindings[6];
        this.picImage6.setTag(null);
        this.picImage7 = (ImageView) bindings[7];
        this.picImage7.setTag(null);
        this.picImage8 = (ImageView) bindings[8];
        this.picImage8.setTag(null);
        this.picImage9 = (ImageView) bindings[9];
        this.picImage9.setTag(null);
        this.picImage10 = (ImageView) bindings[10];
        this.picImage10.setTag(null);
        // The five picture layouts come from ids and get no listener in executeBindings.
        this.picLayout1 = (RelativeLayout) bindings[14];
        this.picLayout2 = (RelativeLayout) bindings[15];
        this.picLayout3 = (RelativeLayout) bindings[16];
        this.picLayout4 = (RelativeLayout) bindings[17];
        this.picLayout5 = (RelativeLayout) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[13];
        // The submit text sits in slot 11, right after the ten images, and shares their listener.
        this.submitText = (TextView) bindings[11];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the mask 3 test, so the next pass reattaches the shared listener
            // to all eleven views.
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
        // Only variable id 18 is handled; any other id returns false.
        switch (variableId) {
            case 18:
                setPresenter((SuggestFeedbackPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(SuggestFeedbackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in the presenter bit so that a pending invalidate is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a presenter set during the pass produces a new bit and
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuggestFeedbackPresenter presenter = mPresenter;
        FeedbackClickListener PresenterOnClickAndroidViewViewOnClickListener = null;

        // Example: setPresenter after a finished pass leaves the flags at 1, and 1 & 3 = 1, so the
        // shared listener gets the new presenter.
        if ((dirtyFlags & 3) != 0) {

            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterOnClickListener == null) {
                    mPresenterOnClickListener = new FeedbackClickListener();
                }
                PresenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // All eleven views receive the same listener, or all receive null when there is no
            // presenter, which clears every one of them together.
            this.picImage1.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage2.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage3.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage4.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage5.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage6.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage7.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage8.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage9.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.picImage10.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(PresenterOnClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivitySuggestFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout passes; any other tag, or a null one, throws.
        if (!"layout/activity_suggest_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestFeedbackBinding(bindingComponent, view);
    }
    public static class FeedbackClickListener implements View.OnClickListener {
        private SuggestFeedbackPresenter presenter;

        public FeedbackClickListener setPresenter(SuggestFeedbackPresenter presenter) {
            this.presenter = presenter;
            // A null presenter yields a null listener, which executeBindings then puts on all
            // eleven views.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Hands the tapped view straight to the presenter's onClick, so that single method
            // serves all eleven views.
            this.presenter.onClick(view);
        }
    }
}
