/*
 * Shows a system message's title, time and content, taken from a SystemMessageDetailBean when one
 * is set and otherwise from a SystemMessageBean.ListBean item. Setters record the new object and a
 * dirty bit; executeBindings snapshots the bits, picks the source and writes all three texts.
 * Extra bits added to its local copy steer which getters run, so only the chosen source is read.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.bean.SystemMessageDetailBean;

public class ActivitySystemMessageDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rl_content has no binding expression, so it is located by id into slot 4 of the
        // five-slot array.
        sViewsWithIds.put(R.id.rl_content, 4);
    }
    private final LinearLayout layoutRoot;
    private final TextView tvTitle;
    private final TextView tvTime;
    private final TextView tvContent;
    /**
     * Its tag is not cleared and no expression writes to it; it is exposed only for callers to use
     * directly.
     */
    public final RelativeLayout rlContent;
    // variables
    private SystemMessageDetailBean mMessageDetail;
    private SystemMessageBean.ListBean mMessageItem;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 4 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySystemMessageDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 4 requests a full pass; the 0x7 checks in executeBindings() treat it like a change to either source.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 1 is handled, routed to setMessageItem; a wrong type throws
            // ClassCastException and other ids return false.
            case 1:
                setMessageItem((SystemMessageBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMessageItem(SystemMessageBean.ListBean messageItem) {
        mMessageItem = messageItem;
        synchronized (this) {
            // Bit 2 marks a new list item.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reached only by a direct call: setVariable routes no id here and no property change is
     * notified.
     */
    public void setMessageDetail(SystemMessageDetailBean messageDetail) {
        mMessageDetail = messageDetail;
        synchronized (this) {
            // Bit 1 marks a new detail.
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setter that runs after this sets
            // fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.cytevel.gkld.bean.SystemMessageDetailBean messageDetail = mMessageDetail;
        String messageDetailContent = null;
        java.lang.String messageItemCreateTime = null;
        java.lang.String messageDetailTitle = null;
        int messageDetailNull1 = 0;
        java.lang.String messageDetailTitleMessageItemTitleMessageDetailTitle = null;
        java.lang.String messageItemTitle = null;
        com.cytevel.gkld.bean.SystemMessageBean.ListBean messageItem = mMessageItem;
        java.lang.String messageDetailContentMessageItemContentMessageDetailContent = null;
        java.lang.String messageItemContent = null;
        java.lang.String messageDetailCreateTimeMessageItemCreateTimeMessageDetailCreateTime = null;
        java.lang.String messageDetailCreateTime = null;

        // Mask 0x7 is any of bit 1 (detail), bit 2 (item) or bit 4 (full pass), so any change
        // recomputes all three texts.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if ((messageDetail) == (null)) {
                    messageDetailNull1 = 1;
                }
                else {
                    messageDetailNull1 = 0;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if ((messageDetailNull1) != 0) {
                        // These bits live only in the local copy: the null branch adds 0x10, 0x40
                        // and 0x100, which make 0x150, while the other branch adds 0x8, 0x20 and
                        // 0x80, none of which fall in 0x150.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Detail getters run only when a detail exists, so a null detail is never
            // dereferenced.
            if ((messageDetailNull1) == 0) {
                // read messageDetail.content
                messageDetailContent = messageDetail.getContent();
                // read messageDetail.title
                messageDetailTitle = messageDetail.getTitle();
                // read messageDetail.create_time
                messageDetailCreateTime = messageDetail.getCreate_time();
            }
        }
        // Item fields are read only after the null branch. Example: detail null, item set, flags
        // 2, then 0x150 is added and title, time and content come from the item; with a detail
        // set, the item is never read.
        if ((dirtyFlags & 0x150L) != 0) {

            // If the item is null too, all three values stay null.
            if (messageItem != null) {
                // read messageItem.content
                messageItemContent = messageItem.getContent();
                // read messageItem.title
                messageItemTitle = messageItem.getTitle();
                // read messageItem.create_time
                messageItemCreateTime = messageItem.getCreate_time();
            }
        }

        // Each text takes the detail's value when a detail exists and the item's otherwise, so a
        // set detail overrides the item field by field, even where its value is null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read messageDetail == null ? messageItem.content : messageDetail.content
                messageDetailContentMessageItemContentMessageDetailContent = ((messageDetailNull1 != 0) ? (messageItemContent) : (messageDetailContent));
                // read messageDetail == null ? messageItem.title : messageDetail.title
                messageDetailTitleMessageItemTitleMessageDetailTitle = ((messageDetailNull1 != 0) ? (messageItemTitle) : (messageDetailTitle));
                // read messageDetail == null ? messageItem.create_time : messageDetail.create_time
                messageDetailCreateTimeMessageItemCreateTimeMessageDetailCreateTime = ((messageDetailNull1 != 0) ? (messageItemCreateTime) : (messageDetailCreateTime));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views are written on every pass, so null values clear whatever text was
            // shown before.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageDetailTitleMessageItemTitleMessageDetailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageDetailCreateTimeMessageItemCreateTimeMessageDetailCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageDetailContentMessageItemContentMessageDetailContent);
        }
    }
    public static ActivitySystemMessageDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, with the tag it found in the exception
        // message.
        if (!"layout/activity_system_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemMessageDetailBinding(bindingComponent, view);
    }
}
