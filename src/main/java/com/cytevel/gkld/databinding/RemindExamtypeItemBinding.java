/*
 * Binds an exam category's name and selected state to a text view and a public SwitchCompat under
 * a RelativeLayout root. setExamCategory stores the bean, raises bit 0x1 and notifies property 8.
 * invalidateAll raises 0x2. Each requests a rebind, and executeBindings then writes both views
 * from one read of the bean. Inflation here goes through LayoutInflater with no parent and then
 * through the tag check in bind.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.bean.BaseDataBean;

public class RemindExamtypeItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    /**
     * The switch is public so callers can attach listeners. Its checked state is still overwritten
     * on every binding pass.
     */
    public final android.support.v7.widget.SwitchCompat selectSwitch;
    private BaseDataBean.ExamCategorysBean examCategory;

    public RemindExamtypeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at index 0, the name at 1 and the switch at 2. Each has its tag
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.selectSwitch = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.selectSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: examCategory changed, 0x2: everything invalidated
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
        // Variable id 8 is the only one accepted, and it is cast to ExamCategorysBean. Other ids
        // return false.
        switch (variableId) {
            case 8:
                setExamCategory((BaseDataBean.ExamCategorysBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setExamCategory(BaseDataBean.ExamCategorysBean ExamCategory) {
        // The bean is stored before the bit is raised and the rebind requested, so the next pass
        // reads the new category.
        this.examCategory = ExamCategory;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Uses the default binding component. There is no parent or attach option in this overload or
     * the next.
     */
    public static RemindExamtypeItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RemindExamtypeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attachment, so LayoutInflater does not resolve the
        // root's layout params against any container. The tag check in bind then applies to the
        // inflated root.
        return bind(inflater.inflate(R.layout.remind_examtype_item, null, false), bindingComponent);
    }
    public static RemindExamtypeItemBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/remind_examtype_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemindExamtypeItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String examCategoryName = null;
        boolean examCategorySelected = false;
        com.cytevel.gkld.bean.BaseDataBean.ExamCategorysBean examCategory = this.examCategory;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean the name stays null and the selected flag stays false. The switch
                // is then set unchecked rather than left as it was.
                if (examCategory != null) {
                    examCategoryName = examCategory.getName();
                    examCategorySelected = examCategory.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, examCategoryName);
            // The checked state is pushed from the bean on each pass, so a toggle the user makes
            // is replaced by isSelected() at the next rebind.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectSwitch, examCategorySelected);
        }
    }

}
