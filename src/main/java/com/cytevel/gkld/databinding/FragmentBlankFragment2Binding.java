/*
 * Wires a single button's click to a ClickHandler through one reusable listener object. setHandler
 * stores the handler and asks for a rebind; executeBindings then creates the listener once, points
 * it at the current handler and sets it on the button. A null handler gives the button a null
 * listener, which removes any earlier click handling. setVariable accepts no ids, so the handler
 * can only be supplied by calling setHandler directly.
 */
package com.cytevel.gkld.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cytevel.gkld.Utils.listener.ClickHandler;

/**
 * Binds one button whose click calls onWxLogin on the handler. Bits: 1 is the handler, set by
 * setHandler, 2 is a full rebind.
 */
public class FragmentBlankFragment2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept across rebinds so that a handler change reuses one listener instance instead of
     * allocating a new one on every pass.
     */
    private WxLoginClickListener clickListener;
    private ClickHandler handler;
    private long mDirtyFlags = -1;
    private final Button button;
    public final RelativeLayout rootLayout;

    public static class WxLoginClickListener implements View.OnClickListener {
        private ClickHandler handler;

        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener, which clears the click instead of installing a listener with nothing
         * to call.
         */
        public WxLoginClickListener setHandler(ClickHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            this.handler.onWxLogin(view);
        }
    }

    public FragmentBlankFragment2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3 in executeBindings, so the first pass touches the
            // button even if setHandler was never called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Unlike the other setters in these bindings, this one sends no property-change notification;
     * it only marks bit 1 and schedules the rebind.
     */
    public void setHandler(ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        WxLoginClickListener wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClickHandler handler = this.handler;
        // Example: setHandler after construction gives flags 3; the listener is created, given the
        // handler and set on the button. With a null handler this block is skipped and the local
        // listener stays null.
        if ((3 & dirtyFlags) != 0 && handler != null) {
            if (this.clickListener == null) {
                wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener = new WxLoginClickListener();
                this.clickListener = wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener;
            } else {
                wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener = this.clickListener;
            }
            wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener = wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener.setHandler(handler);
        }
        // This check sits outside the null test so that a missing handler still reaches the button
        // and clears its click listener.
        if ((3 & dirtyFlags) != 0) {
            this.button.setOnClickListener(wxLoginClickListenerAndroidDatabindingAdapterViewOnClickListener);
        }
    }

    public static FragmentBlankFragment2Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_blank_fragment2_0".equals(view.getTag())) {
            return new FragmentBlankFragment2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
