/*
 * Binds an exam category bean to a single label that shows the category name. When the bean is
 * selected, the label gets white text on a red rounded background; otherwise it gets the regular
 * text color on a gray outlined shape. setCategory, which setVariable reaches with id 8, sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings applies text, background and color
 * whenever either bit is pending. The label stays private, so the bean is the only way to change
 * it from outside.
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
import com.cytevel.gkld.bean.BaseDataBean;

public class ExamTypeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both bound views are found through their mapping tags rather than by id, so no id table is
     * kept and the array has two slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private BaseDataBean.ExamCategorysBean category;
    /**
     * Bit 1 records a new category, and bit 2 records a full rebind requested by invalidateAll;
     * the initial -1 counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    private final TextView nameText;
    private final LinearLayout rootLayout;

    public ExamTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setCategory((BaseDataBean.ExamCategorysBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after construction the flags are 2; this call makes them 3, and the next
     * executeBindings restyles the label from the new bean. A null bean is accepted and shows as
     * null text with the unselected look.
     */
    public void setCategory(BaseDataBean.ExamCategorysBean category) {
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int nameTextSelectedIntColorWhiteNameTextSelectedIntColorTextColor;
        Drawable nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusStroke = null;
        // The flags are read and zeroed under the same lock the setters use, so a change made
        // mid-pass sets its bit again instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseDataBean.ExamCategorysBean category = this.category;
        String examCategorysBeanName = null;
        boolean examCategorysBeanSelected = false;
        // Mask 3 is the category bit plus the full-rebind bit, so a fresh binding with no bean
        // still runs this block and applies the unselected style.
        if ((3 & dirtyFlags) != 0) {
            if (category != null) {
                examCategorysBeanName = category.getName();
                examCategorysBeanSelected = category.isSelected();
            }
            if ((3 & dirtyFlags) != 0) {
                if (examCategorysBeanSelected) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            if (examCategorysBeanSelected) {
                nameTextSelectedIntColorWhiteNameTextSelectedIntColorTextColor = getColorFromResource(this.nameText, R.color.white);
            } else {
                nameTextSelectedIntColorWhiteNameTextSelectedIntColorTextColor = getColorFromResource(this.nameText, R.color.text_color);
            }
            if (examCategorysBeanSelected) {
                nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusStroke = getDrawableFromResource(this.nameText, R.drawable.red_rec_bigradius_bg);
            } else {
                nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusStroke = getDrawableFromResource(this.nameText, R.drawable.gray_rec_bigradius_stroke);
            }
        } else {
            // This zero is used only when no bit is set, and in that case the block below makes no
            // change to the label.
            nameTextSelectedIntColorWhiteNameTextSelectedIntColorTextColor = 0;
        }
        // Background and text color come from the same selected flag, so the fill and the text
        // color always switch together.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, examCategorysBeanName);
            ViewBindingAdapter.setBackground(this.nameText, nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusStroke);
            this.nameText.setTextColor(nameTextSelectedIntColorWhiteNameTextSelectedIntColorTextColor);
        }
    }

    public static ExamTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ExamTypeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which refuses any root whose tag
        // does not match this layout.
        return bind(inflater.inflate(R.layout.exam_type_item, null, false), bindingComponent);
    }

    public static ExamTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/exam_type_item_0".equals(view.getTag())) {
            return new ExamTypeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
