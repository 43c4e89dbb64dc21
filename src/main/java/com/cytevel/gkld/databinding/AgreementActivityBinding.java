/*
 * Holds the views of the agreement screen: a LinearLayout root and a WebView looked up by resource
 * id, with no data variables or expressions to bind. The constructor maps the views once, links
 * the binding to the root, and marks it dirty. executeBindings has nothing to write, so a pass
 * only clears the flag and hasPendingBindings then returns false.
 */
package com.cytevel.gkld.databinding;

import android.view.View;

import com.cytevel.gkld.R;

public class AgreementActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The WebView is found through its resource id and placed at index 1. Index 0 is the root,
        // so mapBindings below is asked for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
    }
    private final android.widget.LinearLayout rootLayout;
    public final android.webkit.WebView webView;

    public AgreementActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initializer runs before the constructor body, so the invalidateAll call there
     * replaces this all-ones value with the single bit 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AgreementActivityBinding bind(final View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted. Any other tag,
        // including null, throws a RuntimeException before a binding is built.
        if (!"layout/activity_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgreementActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
