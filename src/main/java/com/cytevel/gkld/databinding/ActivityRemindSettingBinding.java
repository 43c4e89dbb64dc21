/*
 * Connects the remind-setting layout's views to fields and routes taps on its submit text to a
 * RemindSettingPresenter. The constructor finds five views through mapBindings, marks everything
 * dirty and requests a rebind. setPresenter stores the presenter, sets bit 0 of mDirtyFlags and
 * requests another rebind. executeBindings takes and clears the flags under the object lock; when
 * bit 0 or bit 1 was set, it attaches one reusable SubmitClickListener wrapping the presenter, or
 * null when no presenter is set. The static bind method accepts only a root view whose tag names
 * this layout.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting.RemindSettingPresenter;

public class ActivityRemindSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: slots 2 to 4 are found by id, while
     * slots 0 and 1 are found by layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.recycview, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
    }

    /**
     * Bit 0 marks a presenter change and bit 1 a full invalidate; the -1 start value is replaced
     * by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    private final TextView submitText;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final SwitchCompat switchView;
    // variables
    private RemindSettingPresenter mPresenter;
    private SubmitClickListener mPresenterOnClickListener;

    public ActivityRemindSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root, index 1 the submit text, and indices 2 to 4 the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.switchView = (SwitchCompat) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending presenter bit is dropped; bit 1 alone
            // still passes the mask 3 test in executeBindings, so the listener is reassigned
            // anyway.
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
        // Only variable id 18 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        switch (variableId) {
            case 18:
                setPresenter((RemindSettingPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPresenter(RemindSettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Sets only the presenter bit; with mask 3 in executeBindings, this bit alone is
            // enough to reassign the click listener.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setPresenter that arrives during the
        // pass sets a fresh bit and schedules another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemindSettingPresenter presenter = mPresenter;
        SubmitClickListener PresenterOnClickListener = null;

        // Example: right after construction the flags are 2, and 2 & 3 = 2, so this block runs;
        // with no presenter set, the listener stays null.
        if ((dirtyFlags & 3) != 0) {

            if (presenter != null) {
                // read presenter::onSubmit
                if (mPresenterOnClickListener == null) {
                    mPresenterOnClickListener = new SubmitClickListener();
                }
                PresenterOnClickListener = mPresenterOnClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Passing null removes any earlier listener, so clearing the presenter also stops the
            // submit text from reacting to taps.
            this.submitText.setOnClickListener(PresenterOnClickListener);
        }
    }
    public static ActivityRemindSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is anything other than this exact layout string, including a null tag,
        // ends in a RuntimeException naming the tag found.
        if (!"layout/activity_remind_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemindSettingBinding(bindingComponent, view);
    }
    public static class SubmitClickListener implements View.OnClickListener {
        private RemindSettingPresenter presenter;

        public SubmitClickListener setPresenter(RemindSettingPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter gives the view no listener at all, rather than
            // one holding a null presenter.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view to onSubmit on whatever presenter the latest executeBindings
            // pass stored here.
            this.presenter.onSubmit(view);
        }
    }
}
