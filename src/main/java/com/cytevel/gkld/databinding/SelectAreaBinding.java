/*
 * Shows a single area string in areaText of the select_area layout. setArea stores the string and
 * sets bit 1, and a rebind is scheduled. executeBindings then copies the stored string into the
 * view unchanged. inflate uses a null parent and then calls bind, which requires the root to carry
 * the layout tag before the constructor maps the views.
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
/**
 * One chosen-area chip showing the area name. Bits: 1 is area, 2 a full rebind.
 */
public class SelectAreaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView areaText;
    /**
     * Holds the last value passed to setArea. Only executeBindings reads it, so a new value
     * appears after the scheduled pass, not at once.
     */
    private String area;
    private long mDirtyFlags = -1;

    public SelectAreaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaText = (TextView) bindings[1];
        this.areaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full pass. Because the constructor calls this, the first pass writes
            // area even while it is still null.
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

    public void setArea(String area) {
        this.area = area;
        synchronized (this) {
            // OR keeps bit 2 if a full pass is still pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setArea((String) variable);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String area = this.area;
        // The string is passed through with no null check. A null area writes null text to
        // areaText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.areaText, area);
        }
    }

    public static SelectAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectAreaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so this must go through bind for the tag check and for
        // construction.
        return bind(inflater.inflate(R.layout.select_area, null, false), bindingComponent);
    }

    public static SelectAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or already cleared tag throws here before any view is cast.
        if (!"layout/select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectAreaBinding(bindingComponent, view);
    }
}
