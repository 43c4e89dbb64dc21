/*
 * Shows the title of one HistoryFootPrintBean.ListBeanX.ListBean in a single text view under a
 * LinearLayout root. setItem() raises dirty bit 1 and invalidateAll() sets bit 2.
 * executeBindings() swaps the flags to zero under the lock and writes the title whenever either
 * bit is set, passing null when no item is held.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.HistoryFootPrintBean;

public class MyFootprintNoticeItemChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView tvTitle;
    private HistoryFootPrintBean.ListBeanX.ListBean mItem;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyFootprintNoticeItemChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root at 0 and the title at 1, both located by binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag( null);
        setRootTag(root);
        // Forces a first pass so the title view is written even if no item is set.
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
        // Only id 1 is handled; another type in that slot fails the cast, and other ids return
        // false.
        switch (variableId) {
            case 1:
                setItem((HistoryFootPrintBean.ListBeanX.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    public void setItem(HistoryFootPrintBean.ListBeanX.ListBean Item) {
        // Stored before bit 1 is raised, so the pass started by that bit reads this item.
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
        // Snapshot and clear happen under the lock, so a setItem() during the write raises a fresh
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        HistoryFootPrintBean.ListBeanX.ListBean item = this.mItem;
        // title stays null when the item is null or the pass is clean.
        if ((dirtyFlags & 3) != 0 && item != null) {
            title = item.getTitle();
        }
        // The view is only written on a dirty pass; otherwise it keeps its current text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    public static MyFootprintNoticeItemChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyFootprintNoticeItemChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent and no attach; bind() then checks the tag of the inflated root.
        return bind(inflater.inflate(R.layout.my_footprint_notice_item_child, null, false), bindingComponent);
    }

    public static MyFootprintNoticeItemChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout throws RuntimeException.
        if ("layout/my_footprint_notice_item_child_0".equals(view.getTag())) {
            return new MyFootprintNoticeItemChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
