/*
 * Wraps an inflated research_history_item layout so callers can reach its TextView content
 * directly. The static factories either inflate the layout or take an already inflated view, check
 * that the root carries the expected layout tag, and then construct the binding. The constructor
 * resolves content by its id through sViewsWithIds. With no bound variables, mDirtyFlags only
 * records whether the first executeBindings pass is still pending.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

/**
 * One search-history chip. No variables: the caller sets the text of content.
 */
public class ResearchHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the id of content at slot 1 of the array mapBindings returns, which matches the
        // cast in the constructor; slot 0 is always the root.
        sViewsWithIds.put(R.id.content, 1);
    }

    private final LinearLayout rootLayout;
    public final TextView content;
    private long mDirtyFlags = -1;

    public ResearchHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind and read by mapBindings, so it is
        // cleared here. setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: 1 means a pass is pending and 0 means executeBindings has already
            // run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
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

    public static ResearchHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ResearchHistoryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so no parent layout params are applied. The
        // inflated view must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.research_history_item, null, false), bindingComponent);
    }

    public static ResearchHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResearchHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here with a RuntimeException that names the tag it
        // found. So does a view whose tag an earlier binding already cleared.
        if (!"layout/research_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResearchHistoryItemBinding(bindingComponent, view);
    }
}
