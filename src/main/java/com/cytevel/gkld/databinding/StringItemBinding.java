/*
 * Binds a ProvinceBean to the nameText row of string_item, showing the province name and its
 * selected style. setProvince, or setVariable with id 1, stores the bean, sets bit 1 and schedules
 * a rebind. executeBindings reads the name and the selection state from the bean and applies text,
 * text color and background color. The bean is not observed, so a change to isSelected shows only
 * after setProvince or invalidateAll. The factories inflate with no parent or take an existing
 * view, and both paths go through the tag check in bind.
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
import com.cytevel.gkld.bean.Province;

/**
 * One province row of the area picker. The selected row is red text on white, the others
 * colorTitleColor on a transparent background. Bits: 1 is province, 2 a full rebind.
 */
public class StringItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    /**
     * Kept until the next setProvince. A null province gives an empty, unselected row.
     */
    private Province.ProvinceBean province;
    private long mDirtyFlags = -1;

    public StringItemBinding(DataBindingComponent bindingComponent, View root) {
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
            // Bit 2 forces the first pass, so the row gets its unselected colors even before any
            // province is set.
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

    public void setProvince(Province.ProvinceBean province) {
        this.province = province;
        synchronized (this) {
            // OR keeps a pending full-pass bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setProvince((Province.ProvinceBean) variable);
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
        Province.ProvinceBean province = this.province;
        String name = null;
        // Stays false when province is null, so a missing bean falls into the unselected branch.
        boolean selected = false;
        // Either bit enters the branch. For example, after setProvince on a fresh binding the
        // flags are 3; later setProvince calls give 1, and both rewrite the row.
        if ((dirtyFlags & 3) != 0) {
            if (province != null) {
                name = province.getName();
                selected = province.isSelected();
            }
            TextViewBindingAdapter.setText(this.nameText, name);
            // Text color and background are set as a pair in each branch. Switching state
            // therefore always replaces both, and no color is left over from the previous bean in
            // a reused row.
            if (selected) {
                this.nameText.setTextColor(getColorFromResource(this.nameText, R.color.red_textcolor));
                this.nameText.setBackgroundColor(getColorFromResource(this.nameText, R.color.white));
            } else {
                this.nameText.setTextColor(getColorFromResource(this.nameText, R.color.colorTitleColor));
                // The unselected background uses a color resource, not a drawable, so any drawable
                // background on nameText is replaced.
                this.nameText.setBackgroundColor(getColorFromResource(this.nameText, R.color.transpant));
            }
        }
    }

    public static StringItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StringItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, which checks the tag and constructs the
        // binding.
        return bind(inflater.inflate(R.layout.string_item, null, false), bindingComponent);
    }

    public static StringItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StringItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is not this layout's or was cleared by an
        // earlier binding.
        if (!"layout/string_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StringItemBinding(bindingComponent, view);
    }
}
