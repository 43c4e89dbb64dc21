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
import com.cytevel.gkld.bean.RemindMessageDetailBean;

/**
 * Binds one RemindMessageDetailBean.ListBean to three text views: title, a combined area and
 * category line, and creation time. Dirty bit 1 means the item changed and bit 2 means a full
 * rebind was asked for. Mask 3 in executeBindings() covers both.
 */
public class MessageDetailItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView tvAreaCategory;
    private final TextView tvCreateTime;
    private final TextView tvTitle;
    private RemindMessageDetailBean.ListBean mItem;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MessageDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must be above the highest slot read below, which is 3. Otherwise bindings[3]
        // is out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its tag removes the "layout/..._0" marker, so calling
        // bind() again on this same view throws.
        this.rootLayout.setTag( null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag( null);
        this.tvAreaCategory = (TextView) bindings[2];
        this.tvAreaCategory.setTag( null);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvCreateTime.setTag( null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still
            // passes the mask-3 test in executeBindings(), so the item is rebound anyway.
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
        switch (variableId) {
            case 1:
                setItem((RemindMessageDetailBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(RemindMessageDetailBean.ListBean Item) {
        // The field is written outside the lock. The bit set inside the lock is what executeBindings() reads.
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
        String areaCategory = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. An item set while the views are updating then
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RemindMessageDetailBean.ListBean item = this.mItem;
        String title;
        String createTime;

        if ((3 & dirtyFlags) != 0) {
            String examCategoryName;
            if (item != null) {
                title = item.getTitle();
                createTime = item.getCreate_time();
                examCategoryName = item.getExam_category_name();
                areaCategory = item.getArea_name();
            }else {
                examCategoryName = null;
                title = null;
                createTime = null;
            }
            // For example, area "A" and category "B" give "A B".
            areaCategory += " "+examCategoryName;
        } else {
            title = null;
            createTime = null;
        }
        // Views are written only when bit 1 or bit 2 was set. Otherwise they keep their current
        // text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvAreaCategory, areaCategory);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
        }
    }

    public static MessageDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.message_detail_item, root, attachToRoot, bindingComponent);
    }

    public static MessageDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/message_detail_item_0".equals(view.getTag())) {
            return new MessageDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
