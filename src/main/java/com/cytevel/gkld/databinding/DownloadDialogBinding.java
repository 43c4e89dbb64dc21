/*
 * Holds direct references to the download dialog's title, progress bar and two percent labels,
 * found once when the layout is inflated, so callers can update them without searching the view
 * tree. The static id table tells mapBindings which array slot each id-bearing view goes into, and
 * the constructor casts those slots into the public fields. No variables are bound, so a rebind
 * only clears the dirty flag, and all changes to these views are made by callers through the
 * fields.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytevel.gkld.R;

public class DownloadDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * the four ids take slots 1 through 4 and the array length passed in the constructor is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar progressBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1,
     * executeBindings resets it to 0, and hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1;
    public final TextView percentCountText;
    public final TextView percentText;
    private final RelativeLayout rootLayout;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_percent, 3);
        sViewsWithIds.put(R.id.tv_percent_count, 4);
    }

    public DownloadDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.title = (TextView) bindings[1];
        this.percentText = (TextView) bindings[3];
        this.percentCountText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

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

    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.download_dialog, null, false), bindingComponent);
    }

    public static DownloadDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different is refused with a RuntimeException, because the
        // slot layout above fits only this layout's root; a null tag also fails here and shows as
        // "null" in the message.
        if ("layout/download_dialog_0".equals(view.getTag())) {
            return new DownloadDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
