/*
 * Binds one SubscribeListBean.ListBean to three text views: a title, an article title, and a
 * subtitle that joins the area name, exam category name and display time. It also exposes an
 * unbound cancel_action view for the caller to wire up. Callers pass the item through setItem(),
 * or through setVariable() with id 1, which raises dirty bit 1 and requests a rebind. The
 * constructor's invalidateAll() sets bit 2. executeBindings() takes and clears the flags under the
 * lock, then writes all three views whenever either bit is set, so the flags are the shared state
 * guarded by synchronized(this).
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
import com.cytevel.gkld.bean.SubscribeListBean;

public class MyFollowJobsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the cancel_action id to slot 4 of the bindings array so mapBindings() finds that view
     * by id, while slots 0 to 3 hold the root and the three bound text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public so the owning screen or adapter can reach it; executeBindings() never writes to it.
     */
    public final TextView cancelAction;
    private final LinearLayout rootLayout;
    private final TextView tvArticleTitle;
    private final TextView tvSubtitle;
    private final TextView tvTitle;
    private SubscribeListBean.ListBean mItem;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cancel_action, 4);
    }

    public MyFollowJobsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, title at 1, article title at 2, subtitle at 3 and
        // cancel_action at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelAction = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and each bound text view have their tags cleared once mapped; cancel_action is
        // not touched here.
        this.rootLayout.setTag( null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag( null);
        this.tvArticleTitle = (TextView) bindings[2];
        this.tvArticleTitle.setTag( null);
        this.tvSubtitle = (TextView) bindings[3];
        this.tvSubtitle.setTag( null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // Raises bit 2 so the first pass writes the views even before setItem() is called.
        invalidateAll();
    }

    public void invalidateAll() {
        // This overwrites any pending bit 1 with bit 2. The mask-3 test in executeBindings() still matches, so
        // the item is rebound.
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
        // Only variable id 1 is handled; a value of another type fails the cast with
        // ClassCastException, and any other id returns false to say it was not handled.
        switch (variableId) {
            case 1:
                setItem((SubscribeListBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public void setItem(SubscribeListBean.ListBean Item) {
        // The reference is stored before bit 1 is raised, so the pass that this bit triggers reads
        // this item.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners registered on this binding that variable 1 changed; requestRebind() then
        // schedules executeBindings().
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        String subtitle = null;
        long dirtyFlags;
        // Read and clear happen in one locked step, so a setItem() during the view writes raises a
        // fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubscribeListBean.ListBean item = this.mItem;
        String title;
        String articleTitle;

        // Mask 3 tests bit 1 (item set) and bit 2 (full rebind) together.
        if ((dirtyFlags & 3) != 0) {
            String timeShow;
            String examCategoryName;
            if (item != null) {
                title = item.getTitle();
                timeShow = item.getTime_show();
                articleTitle = item.getArticle_title();
                examCategoryName = item.getExam_category_name();
                subtitle = item.getArea_name();
            }else {
                examCategoryName = null;
                articleTitle = null;
                timeShow = null;
                title = null;
            }
            // With area "A", category "B" and time "C", the subtitle reads "A B C".
            subtitle += " "+examCategoryName+" "+timeShow;
        } else {
            articleTitle = null;
            title = null;
        }
        // Views are written only on a dirty pass; with the flags at 0 they keep their earlier
        // text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvArticleTitle, articleTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
    }

    /**
     * Uses the default binding component for the inflated layout.
     */
    public static MyFollowJobsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyFollowJobsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding from my_follow_jobs_item and adds the view to root
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.my_follow_jobs_item, root, attachToRoot, bindingComponent);
    }

    public static MyFollowJobsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag confirms the view came from this layout; any other tag, or none, throws
        // RuntimeException.
        if ("layout/my_follow_jobs_item_0".equals(view.getTag())) {
            return new MyFollowJobsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
