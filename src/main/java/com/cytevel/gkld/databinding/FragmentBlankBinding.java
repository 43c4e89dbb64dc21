/*
 * Gives typed access to a tab bar and a ChildViewPager in a plain linear root, so that callers can
 * link the tabs to the pager pages. The id table puts the tab bar in slot 1 and the pager in slot
 * 2 of the mapping array, and the root uses slot 0. No variables are bound, so setVariable rejects
 * every id and executeBindings only clears the dirty flag.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevel.gkld.R;
import com.cytevel.gkld.view.ChildViewPager;

public class FragmentBlankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are located by id, so the constructor casts their slots directly; a layout change
     * that alters either view's type makes these casts fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ChildViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public FragmentBlankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ChildViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 1 marks the binding as pending until the next executeBindings, although that pass
     * has nothing to apply.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBlankBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag at all, is refused with a
        // RuntimeException instead of being mapped.
        if ("layout/fragment_blank_0".equals(view.getTag())) {
            return new FragmentBlankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
