/*
 * Shows the date of one HistoryFootPrintBean.ListBeanX in a single text view that is also the
 * layout root. Its item is the outer ListBeanX, whose nested ListBean type is the one the
 * footprint child bindings take. setItem() raises dirty bit 1 and invalidateAll() sets bit 2.
 * executeBindings() clears the flags under the lock and writes the date whenever either bit is
 * set.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.HistoryFootPrintBean;

public class MyFootprintNoticeItemParentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView tvDate;
    private HistoryFootPrintBean.ListBeanX mItem;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyFootprintNoticeItemParentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: the root view is itself the TextView, so index 0 is both root and date
        // view.
        tvDate = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        tvDate.setTag( null);
        setRootTag(root);
        // Forces a first pass so the date view is written even without an item.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 drops a pending bit 1, but mask 3 still matches in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Whether any bindings are still pending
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
        // Only id 1 is handled; a wrong type throws ClassCastException, and other ids return
        // false.
        switch (variableId) {
            case 1:
                setItem((HistoryFootPrintBean.ListBeanX) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(HistoryFootPrintBean.ListBeanX Item) {
        // Stored before bit 1 is raised, so the pass it triggers reads this item.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear under one lock, so a setItem() during the write schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String date = null;
        HistoryFootPrintBean.ListBeanX item = this.mItem;
        // date stays null for a null item, and the view is then given null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            date = item.getDate();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
        }
    }

    public static MyFootprintNoticeItemParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyFootprintNoticeItemParentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached; the caller places the returned root.
        return bind(inflater.inflate(R.layout.my_footprint_notice_item_parent, null, false), bindingComponent);
    }

    public static MyFootprintNoticeItemParentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag throws RuntimeException.
        if ("layout/my_footprint_notice_item_parent_0".equals(view.getTag())) {
            return new MyFootprintNoticeItemParentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
