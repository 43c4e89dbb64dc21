/*
 * Puts the search count of a NoticeBean into a single text view under a public LinearLayout root.
 * setNotice stores the bean, raises bit 0x1 and notifies property 16. invalidateAll raises 0x2.
 * Either bit makes the next executeBindings walk notice, then count_info, then search_count, and
 * set the text.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeBean;

public class NoticeHeadBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root is exposed so callers can reach the header container, while the count text stays
     * private and changes only through binding.
     */
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView searchCountText;
    private NoticeBean notice;

    public NoticeHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and the count text at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchCountText = (android.widget.TextView) bindings[1];
        this.searchCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: notice changed, 0x2: everything invalidated
    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 16 is the only one accepted, and it is cast to NoticeBean. Every other id
        // returns false.
        switch (variableId) {
            case 16:
                setNotice((NoticeBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setNotice(NoticeBean Notice) {
        this.notice = Notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The id sent to observers matches the one setVariable accepts for this bean.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public static NoticeHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.notice_head, root, attachToRoot, bindingComponent);
    }
    public static NoticeHeadBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/notice_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeHeadBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The chain is read from a single snapshot of the field, so every step of this pass sees
        // the same bean.
        com.cytevel.gkld.bean.NoticeBean notice = this.notice;
        com.cytevel.gkld.bean.NoticeBean.CountInfoBean noticeCountInfo = null;
        java.lang.String noticeCountInfoSearchCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (notice != null) {
                    noticeCountInfo = notice.getCount_info();
                }

                // The null check is repeated at each level. A null notice, or a notice with no
                // count info, leaves the count string null, and the text is set to null with no
                // exception.
                if (noticeCountInfo != null) {
                    noticeCountInfoSearchCount = noticeCountInfo.getSearch_count();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written whenever bit 0x1 or 0x2 was set, even if the count string is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchCountText, noticeCountInfoSearchCount);
        }
    }

}
