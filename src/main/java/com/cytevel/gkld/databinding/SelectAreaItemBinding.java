/*
 * Binds a CityBean into the nameText cell of select_area_item, choosing both its label and its
 * selected look. setCity stores the bean and sets bit 1. When executeBindings runs, it reads the
 * label and selection state from the bean and applies text, text color and background together.
 * Selection is read only at bind time, since onFieldChange observes nothing. Toggling isSelect on
 * the same bean repaints the cell only after setCity or invalidateAll is called again.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.Province;

/**
 * One city cell of the area picker. The province-wide entry (all) shows its proName ("全部"),
 * other cells the city name. A selected cell is white on red, otherwise colorTitleColor on gray.
 * Bits: 1 is city, 2 a full rebind.
 */
public class SelectAreaItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    /**
     * Kept until the next setCity. A null city gives an empty cell in the unselected style.
     */
    private Province.ProvinceBean.CityBean city;
    private long mDirtyFlags = -1;

    public SelectAreaItemBinding(DataBindingComponent bindingComponent, View root) {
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

    public void setCity(Province.ProvinceBean.CityBean city) {
        this.city = city;
        synchronized (this) {
            // OR keeps any pending full-pass bit 2.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setCity((Province.ProvinceBean.CityBean) variable);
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
        Province.ProvinceBean.CityBean city = this.city;
        String name = null;
        // These defaults apply when city is null: no text and the unselected colors.
        boolean select = false;
        if ((dirtyFlags & 3) != 0) {
            if (city != null) {
                // isAll takes precedence: a bean flagged all shows getProName even if getName is
                // set, and any other bean shows getName.
                name = city.isAll() ? city.getProName() : city.getName();
                select = city.isSelect();
            }
            int textColor;
            Drawable background;
            // Text color and background are chosen in one branch, so they always match. A cell
            // never ends up with the selected background and the unselected text color.
            if (select) {
                // Resources are resolved against nameText on every pass rather than cached.
                textColor = getColorFromResource(this.nameText, R.color.white);
                background = getDrawableFromResource(this.nameText, R.drawable.red_rec_bigradius_bg);
            } else {
                textColor = getColorFromResource(this.nameText, R.color.colorTitleColor);
                background = getDrawableFromResource(this.nameText, R.drawable.gray_rec_bigradius_bg);
            }
            // Text, color and background are all written together, so a rebind after the selection
            // changes updates the whole cell.
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.nameText, background);
        }
    }

    public static SelectAreaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectAreaItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.select_area_item, null, false), bindingComponent);
    }

    public static SelectAreaItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectAreaItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or already cleared tag throws before the constructor casts any view.
        if (!"layout/select_area_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectAreaItemBinding(bindingComponent, view);
    }
}
