/*
 * Binds one exam category bean to a row whose single label shows the category name and is styled
 * by the bean's selected state: a red rounded background with white text when selected, and a gray
 * background with the title color otherwise. setCategory, or setVariable with id 8, stores the
 * bean, sets dirty bit 1 and asks for a rebind; invalidateAll sets bit 2. executeBindings copies
 * and clears the flags under the lock, then, when either bit is set, pushes the name, color and
 * background to the label. A null bean leaves the label with null text and the unselected styling.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.BaseDataBean;

public class ExamItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, because the root and the label are both reached through their mapping
     * tags, which the constructor clears; that gives a two-slot array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private BaseDataBean.ExamCategorysBean category;
    public final TextView nameText;
    /**
     * Bit 1 means the category changed and bit 2 means everything must be rebound; starting at -1
     * keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ExamItemBinding(DataBindingComponent bindingComponent, View root) {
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
     * Example: after construction the flags are 2, and this call makes them 3, so the next
     * executeBindings sees 3 & 3 != 0 and applies the new name and style. notifyPropertyChanged
     * lets callbacks registered on this binding for property 8 react as well.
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
        int nameTextSelectedIntColorWhiteNameTextSelectedIntColorColorTitleColor;
        Drawable nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusBg = null;
        // Copying and clearing the flags in one locked step means a setCategory arriving during
        // the rebind sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseDataBean.ExamCategorysBean category = this.category;
        String examCategorysBeanName = null;
        boolean examCategorysBeanSelected = false;
        // Mask 3 covers both the category bit and the full-rebind bit, so either one recomputes
        // the name, color and drawable.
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
                nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusBg = getDrawableFromResource(this.nameText, R.drawable.red_rec_bigradius_bg);
            } else {
                nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusBg = getDrawableFromResource(this.nameText, R.drawable.gray_rec_bigradius_bg);
            }
            if (examCategorysBeanSelected) {
                nameTextSelectedIntColorWhiteNameTextSelectedIntColorColorTitleColor = getColorFromResource(this.nameText, R.color.white);
            } else {
                nameTextSelectedIntColorWhiteNameTextSelectedIntColorColorTitleColor = getColorFromResource(this.nameText, R.color.colorTitleColor);
            }
        } else {
            // With neither bit set nothing is applied below, so this zero never reaches the label.
            nameTextSelectedIntColorWhiteNameTextSelectedIntColorColorTitleColor = 0;
        }
        // Text, color and background are set together so that the label's look always matches the
        // selected flag read in the same pass.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, examCategorysBeanName);
            this.nameText.setTextColor(nameTextSelectedIntColorWhiteNameTextSelectedIntColorColorTitleColor);
            ViewBindingAdapter.setBackground(this.nameText, nameTextSelectedDrawableRedRecBigradiusBgNameTextSelectedDrawableGrayRecBigradiusBg);
        }
    }

    public static ExamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the dialog bindings, this inflates through DataBindingUtil with a parent and an
        // attach flag, so the row can take its layout parameters from a list parent.
        return DataBindingUtil.inflate(inflater, R.layout.exam_item, root, attachToRoot, bindingComponent);
    }

    public static ExamItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/exam_item_0".equals(view.getTag())) {
            return new ExamItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
