/*
 * Shows one title/content pair from a NoticeDetailTImeBean in two text views under a LinearLayout
 * root. The setter raises bit 0x1 and invalidateAll raises 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the flags, reads the bean once, and writes both texts
 * whenever either bit was set.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeDetailTImeBean;

public class NoticeDetailTimeItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView contentText;
    private NoticeDetailTImeBean timeBean;

    public NoticeDetailTimeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at index 0, the title at 1 and the content at 2. All three have
        // their tags cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: timeBean changed, 0x2: everything invalidated
    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just the "everything" bit. Any pending 0x1 is redundant,
                // since the 0x3 mask covers both.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one accepted, and it must hold a NoticeDetailTImeBean or the
        // cast throws. Other ids return false.
        switch (variableId) {
            case 1:
                setTimeBean((NoticeDetailTImeBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Null is accepted, and the next pass then writes null to both texts. Raising 0x1 before
     * notifying keeps executeBindings() from skipping the new bean.
     */
    public void setTimeBean(NoticeDetailTImeBean TimeBean) {
        this.timeBean = TimeBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static NoticeDetailTimeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component. The overload below lets a caller supply
        // its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeDetailTimeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.notice_detail_time_item, root, attachToRoot, bindingComponent);
    }
    public static NoticeDetailTimeItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/notice_detail_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeDetailTimeItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String timeBeanContent = null;
        com.cytevel.gkld.bean.NoticeDetailTImeBean timeBean = this.timeBean;
        java.lang.String timeBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both getters are read only when the bean is present. Otherwise the two locals
                // keep their null starting values.
                if (timeBean != null) {
                    timeBeanContent = timeBean.getContent();
                    timeBeanTitle = timeBean.getTitle();
                }
        }
        // Both texts are always written together. One bean change rewrites title and content even
        // if only one of them differs.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timeBeanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, timeBeanContent);
        }
    }

}
