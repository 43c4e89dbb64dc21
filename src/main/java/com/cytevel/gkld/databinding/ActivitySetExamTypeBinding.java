/*
 * Binds the exam-type screen's views to fields and sends taps on its submit button to a
 * SetExamTypePresenter. Six views are found through mapBindings: the root and the button by layout
 * tag, and the title, first title, hint and recycler view by id. setPresenter sets bit 0 of
 * mDirtyFlags and invalidateAll sets bit 1. When either bit is set, executeBindings clears the
 * flags under the lock and gives the button a cached SubmitClickListener wrapping the current
 * presenter, or null when there is none. bind checks the root's tag before building the binding.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype.SetExamTypePresenter;

public class ActivitySetExamTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 2 to 5; slot 0, the root, and slot 1, the submit button, come from
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.first_title, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.recycview, 5);
    }

    /**
     * Bit 0 marks a presenter change and bit 1 a full invalidate; the -1 start value is replaced
     * during construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView firstTitleText;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    private final Button submitButton;
    public final View titleView;
    public final TextView hintText;
    // variables
    private SetExamTypePresenter mPresenter;
    private SubmitClickListener mSubmitListener;

    public ActivitySetExamTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.firstTitleText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        // The field is a plain View, so callers can use only View methods on it, whatever widget
        // the layout places there.
        this.titleView = (View) bindings[2];
        this.hintText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone satisfies the mask 3 test, so the next pass reassigns the button's
            // listener.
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
        // Variable id 18 is the only one handled; any other id returns false.
        switch (variableId) {
            case 18:
                setPresenter((SetExamTypePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(SetExamTypePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Sets the presenter bit, leaving any pending invalidate bit in place.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so that a change made during the pass
        // triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetExamTypePresenter presenter = mPresenter;
        SubmitClickListener PresenterOnsubmitAndroidViewViewOnClickListener = null;

        // Example: with flags 3 after construction followed by setPresenter, 3 & 3 = 3, so the
        // listener is built or reused and pointed at the presenter.
        if ((dirtyFlags & 3) != 0) {

            if (presenter != null) {
                // read presenter::onsubmit
                if (mSubmitListener == null) {
                    mSubmitListener = new SubmitClickListener();
                }
                PresenterOnsubmitAndroidViewViewOnClickListener = mSubmitListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // A null listener here removes any earlier one from the submit button.
            this.submitButton.setOnClickListener(PresenterOnsubmitAndroidViewViewOnClickListener);
        }
    }
    public static ActivitySetExamTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout is accepted; any other tag throws.
        if (!"layout/activity_set_exam_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetExamTypeBinding(bindingComponent, view);
    }
    public static class SubmitClickListener implements View.OnClickListener {
        private SetExamTypePresenter presenter;

        public SubmitClickListener setPresenter(SetExamTypePresenter presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter, so the button ends up with no listener rather
            // than an empty one.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to onsubmit on the stored presenter.
            this.presenter.onsubmit(view);
        }
    }
}
