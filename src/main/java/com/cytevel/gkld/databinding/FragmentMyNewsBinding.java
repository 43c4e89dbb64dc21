/*
 * Binds a message count and a presenter to the my-news layout: two texts show the count's reminder
 * and system strings, and three views forward clicks to presenter methods. Each setter stores its
 * value, raises its own dirty bit and schedules a rebind; executeBindings takes and clears the
 * bits under the lock, then rewrites only the view groups whose masks they match. Click forwarding
 * goes through three small listener classes, each created once and reused, that hold the current
 * presenter. bind() attaches to an already inflated view whose tag marks this layout.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.MsgCountBean;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.MyNewsPresenter;

/**
 * Bits: 0x1 is the presenter, 0x2 is msgCount and 0x4 is set by invalidateAll. The presenter drives
 * three click listeners, and msgCount drives the two message texts.
 */
public class FragmentMyNewsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the setting row is found by id, at slot 6; slots 1 to 5 come from the layout's
        // tagged views.
        viewsWithIds.put(R.id.ll_to_setting, 6);
    }
    // views
    public final LinearLayout toSettingLayout;
    public final TextView remindMsgText;
    public final TextView sysMsgText;
    private final LinearLayout systemLayout;
    private final LinearLayout rootLayout;
    private final TextView toSettingText;
    private final LinearLayout noticeLayout;
    // variables
    private MsgCountBean mMsgCount;
    private MyNewsPresenter mPresenter;
    // listeners
    private MessageSystemListener mPresenterOnMessageSystemAndroidViewViewOnClickListener;
    private MessageNoticeListener mPresenterOnMessageNoticeAndroidViewViewOnClickListener;
    private ToSettingListener mPresenterToSettingAndroidViewViewOnClickListener;

    public FragmentMyNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 are the tagged views cleared below, and 6 is the
        // id-mapped setting row.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.toSettingLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remindMsgText = (TextView) bindings[3];
        this.remindMsgText.setTag(null);
        this.sysMsgText = (TextView) bindings[5];
        this.sysMsgText.setTag(null);
        this.systemLayout = (LinearLayout) bindings[4];
        this.systemLayout.setTag(null);
        this.toSettingText = (TextView) bindings[1];
        this.toSettingText.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[2];
        this.noticeLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, so the first pass applies both the texts and the listeners
        // even if no setter was called.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Assigning 0x4 drops pending bits, but 0x4 matches both the 0x5 and 0x6 masks in executeBindings(), so
     * everything is re-applied.
     */
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 routes to setMsgCount and id 18 to setPresenter; each cast throws
        // ClassCastException if the value has another type.
        switch (variableId) {
            case 6:
                setMsgCount((MsgCountBean) variable);
                return true;
            case 18:
                setPresenter((MyNewsPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is assigned before bit 0x2 is raised, so the pass that follows always reads the
     * new value; the same id 6 is then sent to property observers.
     */
    public void setMsgCount(MsgCountBean MsgCount) {
        this.mMsgCount = MsgCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Raises only bit 0x1, so the following pass rebuilds the listeners but leaves both texts as
     * they were.
     */
    public void setPresenter(MyNewsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgCountRemindMsg = null;
        com.cytevel.gkld.bean.MsgCountBean msgCount = mMsgCount;
        com.cytevel.gkld.ui.main.frgment.my_message_fragment.MyNewsPresenter presenter = mPresenter;
        java.lang.String msgCountSysMsg = null;
        MessageSystemListener presenterOnMessageSystemAndroidViewViewOnClickListener = null;
        MessageNoticeListener presenterOnMessageNoticeAndroidViewViewOnClickListener = null;
        ToSettingListener presenterToSettingAndroidViewViewOnClickListener = null;

        // Mask 0x6 matches the msgCount bit or the invalidate bit; for example setMsgCount alone
        // leaves 0x2, which matches here but not 0x5, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null msgCount both strings stay null, and the texts below are set to null
                // rather than keeping old values.
                if (msgCount != null) {
                    // read msgCount.remind_msg
                    msgCountRemindMsg = msgCount.getRemind_msg();
                    // read msgCount.sys_msg
                    msgCountSysMsg = msgCount.getSys_msg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null presenter all three locals stay null, so setOnClickListener below
                // removes the click handlers; the cached listeners keep their old presenter but
                // are no longer attached.
                if (presenter != null) {
                    // read presenter::onMessageSystem
                    presenterOnMessageSystemAndroidViewViewOnClickListener = (((mPresenterOnMessageSystemAndroidViewViewOnClickListener == null) ? (mPresenterOnMessageSystemAndroidViewViewOnClickListener = new MessageSystemListener()) : mPresenterOnMessageSystemAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::onMessageNotice
                    presenterOnMessageNoticeAndroidViewViewOnClickListener = (((mPresenterOnMessageNoticeAndroidViewViewOnClickListener == null) ? (mPresenterOnMessageNoticeAndroidViewViewOnClickListener = new MessageNoticeListener()) : mPresenterOnMessageNoticeAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::toSetting
                    presenterToSettingAndroidViewViewOnClickListener = (((mPresenterToSettingAndroidViewViewOnClickListener == null) ? (mPresenterToSettingAndroidViewViewOnClickListener = new ToSettingListener()) : mPresenterToSettingAndroidViewViewOnClickListener).setPresenter(presenter));
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Mapping: the notice row calls onMessageNotice, the system row onMessageSystem, and
            // the setting text toSetting.
            this.noticeLayout.setOnClickListener(presenterOnMessageNoticeAndroidViewViewOnClickListener);
            this.systemLayout.setOnClickListener(presenterOnMessageSystemAndroidViewViewOnClickListener);
            this.toSettingText.setOnClickListener(presenterToSettingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remindMsgText, msgCountRemindMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sysMsgText, msgCountSysMsg);
        }
    }
    // Listener Stub Implementations
    public static class MessageSystemListener implements View.OnClickListener{
        private MyNewsPresenter value;
        public MessageSystemListener setPresenter(MyNewsPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to detach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The presenter is never null here while the listener is attached, because a null
            // presenter makes setPresenter return null and the view gets no listener.
            this.value.onMessageSystem(arg0);
        }
    }
    public static class MessageNoticeListener implements View.OnClickListener{
        private MyNewsPresenter value;
        public MessageNoticeListener setPresenter(MyNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMessageNotice(arg0);
        }
    }
    public static class ToSettingListener implements View.OnClickListener{
        private MyNewsPresenter value;
        public ToSettingListener setPresenter(MyNewsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toSetting(arg0);
        }
    }
    public static FragmentMyNewsBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Throws for a view whose tag is not this layout's marker, including a view with no tag at
        // all.
        if (!"layout/fragment_my_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyNewsBinding(component, view);
    }
}
