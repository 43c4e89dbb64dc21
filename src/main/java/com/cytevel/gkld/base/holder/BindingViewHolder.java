/*
 * Wraps a data-binding object in a RecyclerView holder, uses its root as the item view, and
 * exposes the binding.
 */
package com.cytevel.gkld.base.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 放置databind的binding
 */
public class BindingViewHolder<D extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private D binding;

    public D getBinding() {
        return binding;
    }

    public BindingViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
