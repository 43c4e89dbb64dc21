/*
 * Connects the area-picker screen's submit button to a RadarAreaPresenter and exposes its two
 * recycler lists, count text and selection row for the activity to manage. setPresenter and the
 * constructor's invalidateAll each raise a dirty bit (0x1 and 0x2). executeBindings then
 * reattaches the button's listener when either bit is set, or removes it when the presenter is
 * null.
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
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaPresenter;

public class ActivityRadarAreaBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * The four id-mapped views occupy slots 2 to 5; slot 1 is the submit button, which the
     * constructor gets without this table.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final RecyclerView areaLeftRecycler;
    public final RecyclerView chooseContentRecycler;
    public final TextView chooseCountView;
    // variables
    private RadarAreaPresenter presenter;
    // listeners
    private ActivityRadarAreaBinding.SubmitClickListener submitClickListener;
    public final LinearLayout selectAreaLayout;
    // views
    private final LinearLayout rootLayout;
    private final Button submitButton;

    static {
        VIEWS_WITH_IDS.put(R.id.tv_choose_count, 2);
        VIEWS_WITH_IDS.put(R.id.ll_select_area, 3);
        VIEWS_WITH_IDS.put(R.id.area_left_recycler, 4);
        VIEWS_WITH_IDS.put(R.id.choose_content_recycler, 5);
    }

    // update flags
    private long dirtyFlags = -1;

    public ActivityRadarAreaBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root, the submit button and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS);
        this.areaLeftRecycler = (RecyclerView) bindings[4];
        this.chooseContentRecycler = (RecyclerView) bindings[5];
        this.chooseCountView = (TextView) bindings[2];
        this.selectAreaLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, so the first executeBindings sets the button's listener
            // even if setPresenter was never called; in that case the listener it sets is null.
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
        // Only id 18, the one setPresenter notifies with, is accepted; a wrong object type for it
        // throws ClassCastException at the cast.
        switch (variableId) {
            case 18:
                setPresenter((RadarAreaPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is assigned before bit 0x1 is raised so the rebind it requests reads the new
     * presenter.
     */
    public void setPresenter(RadarAreaPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock before reading the presenter, so a
        // setPresenter that arrives later triggers a fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadarAreaPresenter presenter = this.presenter;
        ActivityRadarAreaBinding.SubmitClickListener submitClick;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null presenter yields a null listener, and setting that clears the button's
            // handler.
            if (presenter != null) {
                // read presenter::submit
                submitClick = (submitClickListener == null) ? (submitClickListener = new ActivityRadarAreaBinding.SubmitClickListener()) : submitClickListener;
                submitClick = submitClick.withPresenter(presenter);
            } else {
                submitClick = null;
            }
        } else {
            submitClick = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(submitClick);
        }
    }

    public static ActivityRadarAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_radar_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadarAreaBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private RadarAreaPresenter presenter;

        public ActivityRadarAreaBinding.SubmitClickListener withPresenter(RadarAreaPresenter presenter) {
            this.presenter = presenter;
            // A null presenter gives a null result, so executeBindings can hand the result
            // straight to setOnClickListener.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs the non-null presenter that executeBindings supplies before attaching this
            // instance.
            this.presenter.submit(arg0);
        }
    }
}
