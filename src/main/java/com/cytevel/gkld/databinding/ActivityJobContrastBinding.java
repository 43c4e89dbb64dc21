/*
 * Shows two values from a CompareBean's compare_position list in two text views, and exposes the
 * recycler, the loading image and the container layouts to callers. setCompareBean, or setVariable
 * with id 4, stores the bean, marks bit 0x1 and requests a rebind. executeBindings then walks
 * bean, compare_position and value, stopping at the first null, and writes entries 0 and 1 into
 * the two text views. The dirty flags are the only state shared between the setter and the pass,
 * and they are swapped under the object's lock.
 */
package com.cytevel.gkld.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.CompareBean;

import java.util.List;

public class ActivityJobContrastBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-found views take slots 3 to 6; slots 0 to 2 hold the tag-found root and the two bound
        // text views.
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.contrast_recycler, 4);
        sViewsWithIds.put(R.id.rl_loading, 5);
        sViewsWithIds.put(R.id.iv_loading, 6);
    }
    
    // views
    public final RecyclerView contrastRecycler;
    public final ImageView ivLoading;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlLoading;
    // variables
    private CompareBean compareBean;
    
    /**
     * Bit 0x1 means compareBean changed and 0x2 means a full rebind; -1 leaves hasPendingBindings() true until the
     * first executeBindings().
     */
    private long mDirtyFlags = -1L;
    
    public ActivityJobContrastBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots in total; each cast below depends on the layout placing that view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contrastRecycler = (RecyclerView) bindings[4];
        this.ivLoading = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlContent = (RelativeLayout) bindings[3];
        this.rlLoading = (RelativeLayout) bindings[5];
        setRootTag(root);
        // The first pass runs with a null bean, so both text views receive null text.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so replacing a pending 0x1 loses
            // nothing.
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
        // Only id 4 is recognized; a value of the wrong type throws at the cast, and other ids
        // return false.
        switch (variableId) {
            case 4:
                setCompareBean((CompareBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Setting the bean sets 0x1, so both text views are refreshed on the next executeBindings().
     */
    public void setCompareBean(CompareBean compareBean) {
        // Stored before the bit is set so the pass requested below sees it; null is accepted and
        // blanks both text views on that pass.
        this.compareBean = compareBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a bean set during this pass marks a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        CompareBean compareBean = this.compareBean;
        java.lang.String compareBeanComparePositionBeanFirstValue = null;
        java.lang.String compareBeanComparePositionBeanSecondValue = null;
        List<String> compareBeanComparePositionBeanValue = null;
        CompareBean.ComparePositionBean compareBeanComparePositionBean = null;

        // Each step reads only when the previous one was non-null, so a missing bean,
        // compare_position or value list leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(compareBean != null) {
                // read compareBean.compare_position
                compareBeanComparePositionBean = compareBean.getCompare_position();
            }
            // read compareBean.compare_position.value
            if(compareBeanComparePositionBean != null) {
                compareBeanComparePositionBeanValue = compareBeanComparePositionBean.getValue();
            }
            if(compareBeanComparePositionBeanValue != null) {
                // read compareBean.compare_position.value[0] and value[1]
                compareBeanComparePositionBeanFirstValue = getFromList(compareBeanComparePositionBeanValue, 0);
                compareBeanComparePositionBeanSecondValue = getFromList(compareBeanComparePositionBeanValue, 1);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rewritten on every pass that reaches here, with null values when the
            // chain broke.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, compareBeanComparePositionBeanFirstValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, compareBeanComparePositionBeanSecondValue);
        }
    }
    public static ActivityJobContrastBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException if the view is not tagged as this layout's root.
        if (!"layout/activity_job_contrast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobContrastBinding(bindingComponent, view);
    }
}
