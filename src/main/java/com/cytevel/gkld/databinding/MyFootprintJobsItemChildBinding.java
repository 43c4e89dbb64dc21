/*
 * Binds a HistoryFootPrintBean.ListBeanX.ListBean to a title text view and an article title text
 * view inside a LinearLayout root. setItem() stores the item and raises dirty bit 1, and
 * invalidateAll() sets bit 2. executeBindings() clears the flags under the lock and writes both
 * views when either bit is set, passing null to both when no item is held. The inflate helpers
 * build the view with a null parent, so the caller places it.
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

public class MyFootprintJobsItemChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView tvArticleTitle;
    private final TextView tvTitle;
    private HistoryFootPrintBean.ListBeanX.ListBean mItem;
    private long mDirtyFlags = -1L;

    public MyFootprintJobsItemChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, title at 1 and article title at 2, all found by binding tag
        // because sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag( null);
        this.tvArticleTitle = (TextView) bindings[2];
        this.tvArticleTitle.setTag( null);
        setRootTag(root);
        // Raises bit 2 so the first pass writes both views even before an item arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Id 1 is the only variable; a mismatched type throws ClassCastException and other ids
        // return false.
        switch (variableId) {
            case 1:
                setItem((HistoryFootPrintBean.ListBeanX.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(HistoryFootPrintBean.ListBeanX.ListBean Item) {
        // Stored before bit 1 is raised, so the pass triggered by that bit reads this item.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding that variable 1 changed, then schedules the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        String articleTitle = null;
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step lets a setItem() during the view writes
        // queue its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryFootPrintBean.ListBeanX.ListBean item = this.mItem;
        String title;

        // With a null item both locals stay null, so a dirty pass passes null to both views.
        if ((dirtyFlags & 3) != 0 && item != null) {
            title = item.getTitle();
            articleTitle = item.getArticle_title();
        } else {
            title = null;
        }
        // Same mask as above; with no bit set the views keep their previous text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvArticleTitle, articleTitle);
        }
    }

    public static MyFootprintJobsItemChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyFootprintJobsItemChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then routes through bind() so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.my_footprint_jobs_item_child, null, false), bindingComponent);
    }

    public static MyFootprintJobsItemChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws RuntimeException instead of being bound.
        if ("layout/my_footprint_jobs_item_child_0".equals(view.getTag())) {
            return new MyFootprintJobsItemChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
