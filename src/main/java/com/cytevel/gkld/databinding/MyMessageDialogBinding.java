/*
 * Looks up the views of a message dialog layout (a title, content text, cancel and submit texts,
 * and a close image button) and exposes them as public fields for the caller to fill and wire up.
 * No variables are bound: setVariable() rejects every id and executeBindings() only clears the
 * dirty flags. The only state is that flag, which invalidateAll() sets to 1 and the pass resets to
 * 0, and it drives hasPendingBindings().
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class MyMessageDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot so mapBindings() finds the views by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton closeButton;
    private final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvSubmit;
    public final TextView tvTitle;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
    }

    public MyMessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeButton = (ImageButton) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.rootLayout.setTag( null);
        this.tvCancel = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Sets bit 1 so hasPendingBindings() stays true until the first pass clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit, since this binding has no variable bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether any bindings are still pending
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    // Nothing to bind; only clears the pending flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this, hasPendingBindings() reports false until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static MyMessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyMessageDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached; bind() then checks the layout tag.
        return bind(inflater.inflate(R.layout.my_message_dialog, null, false), bindingComponent);
    }

    public static MyMessageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag throws RuntimeException.
        if ("layout/my_message_dialog_0".equals(view.getTag())) {
            return new MyMessageDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
