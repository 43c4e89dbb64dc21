/*
 * Binds one row of a system-message list to a SystemMessageBean.ListBean. The constructor collects
 * six views; inflate() creates the row from the system_message_item layout, and bind() wraps an
 * existing row after checking its tag. setListBean, or setVariable with id 1, stores the bean and
 * requests a rebind. executeBindings then shows the image view only when is_read equals "0",
 * passes the bean to TextBindings.bindSystemMessageTitle for the title view and writes create_time
 * into the last text view.
 */
package com.cytevel.gkld.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.binding.TextBindings;
import com.cytevel.gkld.view.SwipeItemLayout;

public class SystemMessageItemBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_main and rl_slide_delete are found by id at slots 4 and 5 and stay public for
        // callers; slots 0 to 3 are the tag-found views that the pass writes to.
        sViewsWithIds.put(R.id.ll_main, 4);
        sViewsWithIds.put(R.id.rl_slide_delete, 5);
    }
    
    // views
    public final LinearLayout llMain;
    private final SwipeItemLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final RelativeLayout rlSlideDelete;
    // variables
    private SystemMessageBean.ListBean listBean;
    
    /**
     * Bit 0x1 means listBean changed and 0x2 means everything must be rebound; starting at -1 sets
     * every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;
    
    public SystemMessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; the root at slot 0 must be a SwipeItemLayout or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llMain = (LinearLayout) bindings[4];
        this.mboundView0 = (SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlSlideDelete = (RelativeLayout) bindings[5];
        setRootTag(root);
        // The first pass runs with no bean: the image is hidden, the title binder gets null and
        // the time text is null.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 test in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; other ids return false, and a value of another type throws at the
        // cast.
        switch (variableId) {
            case 1:
                setListBean((SystemMessageBean.ListBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so no field change reaches here.
        return false;
    }
    
    /**
     * The bean is stored before the bit is set, so a executeBindings() that sees 0x1 also reads the new bean.
     */
    public void setListBean(SystemMessageBean.ListBean listBean) {
        this.listBean = listBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Requesting the rebind schedules executeBindings rather than updating the views inside
        // this call.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so a bean set during this pass sets a fresh bit rather than
            // being cleared unseen.
            mDirtyFlags = 0;
        }
        // field declarations
        SystemMessageBean.ListBean listBean = this.listBean;
        java.lang.String isRead = null;
        java.lang.String createTime = null;
        int mboundView1AndroidVisibilityInvisibleViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if(listBean != null) {
                // read listBean.is_read
                isRead = listBean.getIs_read();
                // read listBean.create_time
                createTime = listBean.getCreate_time();
            }
            // read listBean.is_read.equals("0")
            boolean isReadEquals = false;
            // Null-safe test: a null bean or null is_read counts as not equal, so is_read "1" or
            // null gives GONE and "0" gives VISIBLE.
            isReadEquals = (isRead)!=null?(isRead).equals("0"):false;
        if((dirtyFlags & 0x3L) != 0) {
            if(isReadEquals) {
                    // Records on the local copy which branch applies: 0x8 when is_read is "0", 0x4
                    // otherwise.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read listBean.is_read.equals("0") ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityInvisibleViewGONE = ((isReadEquals) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityInvisibleViewGONE);
            // The whole bean, possibly null, goes to the title binder, which decides the text.
            TextBindings.bindSystemMessageTitle(this.mboundView2, listBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, createTime);
        }
    }
    public static SystemMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SystemMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates system_message_item under root, attaching it when attachToRoot
        // is true, and returns the binding created for it.
        return android.databinding.DataBindingUtil.inflate(inflater, com.cytevel.gkld.R.layout.system_message_item, root, attachToRoot, bindingComponent);
    }
    public static SystemMessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A row view not tagged as this layout's root is rejected before the constructor's casts.
        if (!"layout/system_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessageItemBinding(bindingComponent, view);
    }
}
