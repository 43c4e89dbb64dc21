/*
 * Hooks the remind-message screen's "read all" text and its clear-list icon to a
 * RemindMessagePresenter, and exposes the content layout, SpringView and RecyclerView for the
 * activity. setPresenter raises bit 0x1 and invalidateAll raises 0x2. When either bit is pending,
 * executeBindings reuses or creates the two cached listeners, points them at the current presenter
 * and sets them on the two views. With no presenter it sets null on both views instead.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.RemindMessagePresenter;

public class ActivityRemindMessageBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slots 3 to 5 come from this table; slots 1 and 2 hold the two clickable views, which the
     * constructor gets without it.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final SpringView springView;
    // variables
    private RemindMessagePresenter presenter;
    // listeners
    private ActivityRemindMessageBinding.SetAllReadClickListener readAllListener;
    private ActivityRemindMessageBinding.ClearListClickListener clearListListener;

    // views
    private final LinearLayout rootLayout;
    private final TextView readAllView;
    private final ImageView clearListView;

    static {
        VIEWS_WITH_IDS.put(R.id.rl_content, 3);
        VIEWS_WITH_IDS.put(R.id.spring_refresh, 4);
        VIEWS_WITH_IDS.put(R.id.recycview, 5);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityRemindMessageBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root, the two click targets and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readAllView = (TextView) bindings[1];
        this.readAllView.setTag(null);
        this.clearListView = (ImageView) bindings[2];
        this.clearListView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.contentLayout = (RelativeLayout) bindings[3];
        this.springView = (SpringView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit; it is part of the 0x3 mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 18 returns false; an object for 18 that is not a
        // RemindMessagePresenter fails at the cast.
        switch (variableId) {
            case 18:
                setPresenter((RemindMessagePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written first, so the rebind that the raised bit triggers reads the new
     * presenter.
     */
    public void setPresenter(RemindMessagePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a concurrent setPresenter raises its
        // bit again and requests another rebind rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RemindMessagePresenter presenter = this.presenter;
        ActivityRemindMessageBinding.SetAllReadClickListener readAllClick;
        ActivityRemindMessageBinding.ClearListClickListener clearListClick;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both listeners are built from the same presenter; when it is null, both views lose
            // their handlers.
            if (presenter != null) {
                // read presenter::clearList
                clearListClick = (clearListListener == null) ? (clearListListener = new ActivityRemindMessageBinding.ClearListClickListener()) : clearListListener;
                clearListClick = clearListClick.withPresenter(presenter);
                // read presenter::setAllisRead
                readAllClick = (readAllListener == null) ? (readAllListener = new ActivityRemindMessageBinding.SetAllReadClickListener()) : readAllListener;
                readAllClick = readAllClick.withPresenter(presenter);
            } else {
                clearListClick = null;
                readAllClick = null;
            }
        } else {
            clearListClick = null;
            readAllClick = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is non-zero, so both
            // views get listeners bound to p.
            this.readAllView.setOnClickListener(readAllClick);
            this.clearListView.setOnClickListener(clearListClick);
        }
    }

    public static ActivityRemindMessageBinding bind(
            View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag is missing or names another layout.
        if (!"layout/activity_remind_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemindMessageBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class ClearListClickListener implements android.view.View.OnClickListener {
        private RemindMessagePresenter presenter;

        public ActivityRemindMessageBinding.ClearListClickListener withPresenter(RemindMessagePresenter presenter) {
            this.presenter = presenter;
            // A null presenter returns null, so the caller can clear the view's handler with the
            // result.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null presenter, which every instance attached by executeBindings has.
            this.presenter.clearList(arg0);
        }
    }

    public static class SetAllReadClickListener implements android.view.View.OnClickListener {
        private RemindMessagePresenter presenter;

        /**
         * Same null-in, null-out contract as ClearListClickListener.
         */
        public ActivityRemindMessageBinding.SetAllReadClickListener withPresenter(RemindMessagePresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the presenter's setAllisRead method.
            this.presenter.setAllisRead(arg0);
        }
    }
}
