/*
 * Binds a SearchBean.ListBean to titleText in the search_item layout. setItem, or setVariable with
 * id 1, stores the item, sets bit 1 and schedules a rebind. executeBindings later reads the stored
 * item and writes its title into the view. The inflate overloads go through DataBindingUtil with a
 * parent and an attach flag, while bind wraps an existing view after checking its layout tag. The
 * item field and mDirtyFlags are the shared state; the flags are read and cleared under the
 * object's lock.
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
import com.cytevel.gkld.bean.SearchBean;

/**
 * One article search result: its title. Bits: 1 is item, 2 a full rebind.
 */
public class SearchItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id. titleText is found through its binding tag
     * instead, and the constructor clears that tag afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    private SearchBean.ListBean item;
    private long mDirtyFlags = -1;

    public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 rather than bit 1, so a full pass happens even if no item is ever set;
            // executeBindings tests both bits with mask 3.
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

    public void setItem(SearchBean.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit from being overwritten.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // The view is not touched here. The rebind is only scheduled, so several setter calls
        // before the next pass end in one update.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setItem((SearchBean.ListBean) variable);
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
            // The copy and the reset happen inside one lock, so a setter running meanwhile sets
            // its bit for the next pass rather than having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchBean.ListBean item = this.item;
        String text = null;
        // Mask 3 covers both bits. For example, a fresh binding that gets setItem has flags 2|1 =
        // 3 and enters the branch. A null item writes a null title.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                text = item.getTitle();
            }
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike bind, this path gets the view from DataBindingUtil, which handles the tag check
        // and construction.
        return DataBindingUtil.inflate(inflater, R.layout.search_item, root, attachToRoot, bindingComponent);
    }

    public static SearchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, for example a view already bound once.
        if (!"layout/search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemBinding(bindingComponent, view);
    }
}
