/*
 * Binds a MajorBean to nameText in the select_major_item layout, showing the major's name.
 * setMajor, or setVariable with id 1, stores the bean, sets bit 1 and schedules a rebind.
 * executeBindings then reads the stored bean and writes its name. The inflate overloads take a
 * parent and attach flag and go through DataBindingUtil, while bind wraps an existing view after
 * checking its layout tag. The major field and mDirtyFlags are the state shared between the setter
 * and the binding pass.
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
import com.cytevel.gkld.bean.MajorBean;

/**
 * One major in the major list: its name. Bits: 1 is major, 2 a full rebind.
 */
public class SelectMajorItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    /**
     * Read only when the binding pass runs. A null major gives null text.
     */
    private MajorBean major;
    private long mDirtyFlags = -1;

    public SelectMajorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full pass, so the first pass after construction writes the text
            // even if no major was set.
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

    public void setMajor(MajorBean major) {
        this.major = major;
        synchronized (this) {
            // OR-ing preserves a pending bit 2 instead of replacing it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Only schedules the update, so a list item rebinding several times before the next pass
        // is written once.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setMajor((MajorBean) variable);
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
            // Copying and clearing under the lock keeps a concurrent setMajor's bit for the
            // following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MajorBean major = this.major;
        String text = null;
        // With mask 3, either the set bit (1) or the full-pass bit (2) triggers a write. For
        // example, flags 1 enter the branch, and flags 0 skip it.
        if ((dirtyFlags & 3) != 0) {
            if (major != null) {
                text = major.getName();
            }
            TextViewBindingAdapter.setText(this.nameText, text);
        }
    }

    public static SelectMajorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectMajorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and performs the tag check and construction itself.
        return DataBindingUtil.inflate(inflater, R.layout.select_major_item, root, attachToRoot, bindingComponent);
    }

    public static SelectMajorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectMajorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, naming the tag found, before anything is cast.
        if (!"layout/select_major_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectMajorItemBinding(bindingComponent, view);
    }
}
