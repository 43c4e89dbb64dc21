/*
 * Binds one job row of an exam's job list: setListBean stores an ExamListBean.ListBean, sets dirty
 * bit 1 and requests a rebind, and executeBindings writes only the bean's position into
 * positionText. addJobContrast and ratingBar are mapped by id and exposed as public fields with no
 * binding expression, so whoever holds the binding fills them.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.view.RattingBar;

/**
 * One job of an exam's job list: the position name is bound here; the compare button and the
 * star rating are set by ExamListAdapter. Bits: 1 is listBean, 2 a full rebind.
 */
public class JobListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id; the root and positionText, slots 0 and 1, come from
        // layout tags.
        sViewsWithIds.put(R.id.add_job_contrast, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView positionText;
    public final TextView addJobContrast;
    public final RattingBar ratingBar;
    private ExamListBean.ListBean listBean;
    /**
     * -1 sets every bit so nothing is skipped before the constructor's invalidateAll sets the
     * flags to 2.
     */
    private long mDirtyFlags = -1;

    public JobListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[1];
        this.positionText.setTag(null);
        // These two are not passed to setTag(null), since they were mapped by id.
        this.addJobContrast = (TextView) bindings[2];
        this.ratingBar = (RattingBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setListBean(ExamListBean.ListBean listBean) {
        this.listBean = listBean;
        synchronized (this) {
            // OR-ing keeps bit 2: a bean set right after construction leaves the flags at 3, and
            // either bit triggers the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false.
        if (variableId == 1) {
            setListBean((ExamListBean.ListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExamListBean.ListBean listBean = this.listBean;
        String position = null;
        // Runs when the bean changed or a full rebind is pending; flags of 0 skip the pass and
        // leave the text as it was.
        if ((dirtyFlags & 3) != 0) {
            if (listBean != null) {
                // A null bean leaves position null, so the text view is emptied rather than left
                // with an older value.
                position = listBean.getPosition();
            }
            TextViewBindingAdapter.setText(this.positionText, position);
        }
    }

    public static JobListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JobListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates job_list_item and returns this binding type for it;
        // attachToRoot decides whether the row is added to root at once.
        return DataBindingUtil.inflate(inflater, R.layout.job_list_item, root, attachToRoot, bindingComponent);
    }

    public static JobListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JobListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name job_list_item fails here with a RuntimeException.
        if (!"layout/job_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobListItemBinding(bindingComponent, view);
    }
}
