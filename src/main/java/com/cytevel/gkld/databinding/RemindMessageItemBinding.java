/*
 * Fills a swipeable message row from one NoticeMessageBean.ListBean. The title goes through a
 * TextBindings helper that receives the whole message, and the time text comes from the creation
 * time. setMessage raises bit 0x1 and invalidateAll raises 0x2, and executeBindings writes both
 * texts from one read of the bean. Three further views, the main area, the red dot and the delete
 * area, are exposed by id for callers to handle.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.binding.TextBindings;

public class RemindMessageItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are looked up by resource id at indices 3, 4 and 5. They take no
        // binding expressions, so their tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.ll_main, 3);
        sViewsWithIds.put(R.id.iv_red, 4);
        sViewsWithIds.put(R.id.rl_slide_delete, 5);
    }
    public final android.widget.ImageView redDot;
    public final android.widget.LinearLayout mainLayout;
    private final com.cytevel.gkld.view.SwipeItemLayout swipeLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView timeText;
    public final android.widget.RelativeLayout deleteLayout;
    private NoticeMessageBean.ListBean message;

    public RemindMessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the swipe root at index 0, title at 1, time at 2, and the three id-mapped
        // views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.redDot = (android.widget.ImageView) bindings[4];
        this.mainLayout = (android.widget.LinearLayout) bindings[3];
        // The root is a SwipeItemLayout, and its tag is cleared like the two text views that
        // executeBindings writes.
        this.swipeLayout = (com.cytevel.gkld.view.SwipeItemLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.deleteLayout = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: message changed, 0x2: everything invalidated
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
        // Variable id 1 is the only one accepted, and it is cast to NoticeMessageBean.ListBean.
        // Other ids return false.
        switch (variableId) {
            case 1:
                setMessage((NoticeMessageBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMessage(NoticeMessageBean.ListBean Message) {
        // The message is stored before the bit is raised and the rebind requested, so the next
        // pass binds it.
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static RemindMessageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RemindMessageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.remind_message_item, root, attachToRoot, bindingComponent);
    }
    public static RemindMessageItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/remind_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemindMessageItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageCreateTime = null;
        com.cytevel.gkld.bean.NoticeMessageBean.ListBean message = this.message;

        if ((dirtyFlags & 0x3L) != 0) {

                // Only the creation time is read here. A null message leaves it null, and the time
                // text is then set to null.
                if (message != null) {
                    messageCreateTime = message.getCreate_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The helper gets the message object itself, which may be null, and decides the title
            // text from it.
            TextBindings.bindNoticeMessageTitle(this.titleText, message);
            // Written in the same guarded block as the title, so both texts change together on
            // every pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageCreateTime);
        }
    }

}
