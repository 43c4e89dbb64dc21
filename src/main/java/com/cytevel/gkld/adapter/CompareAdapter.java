/*
 * Renders job comparison rows, each bean carrying a list of values for the two jobs being
 * compared. At bind time each row's bean is rewritten so that "<br/>" markup in its first two
 * values becomes newlines, and the cleaned bean is then handed to the binding. The list is
 * supplied only through setCompareList.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.CompareBean;
import com.cytevel.gkld.databinding.JobContrastItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：岗位对比
 */

public class CompareAdapter extends RecyclerView.Adapter<BindingViewHolder<JobContrastItemBinding>> {
    private List<CompareBean.CompareListBean> compareList;

    @Override
    public BindingViewHolder<JobContrastItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        JobContrastItemBinding binding = JobContrastItemBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<JobContrastItemBinding> holder, final int position) {
        // Only indexes 0 and 1 are read, so a value list with fewer than two entries throws. Any
        // entries after the second are dropped when the list is replaced below. Rebinding the same
        // row is harmless because the cleaned strings no longer contain "<br/>".
        String first = compareList.get(position).getValue().get(0).replaceAll("<br/>", "\n");
        String second = compareList.get(position).getValue().get(1).replaceAll("<br/>", "\n");
        List<String> value = new ArrayList<>();
        value.add(first);
        value.add(second);
        // The cleaned values are written back into the shared bean, so the change persists in the
        // caller's list.
        compareList.get(position).setValue(value);
        holder.getBinding().setCompareListBean(compareList.get(position));

    }

    @Override
    public int getItemCount() {
        return compareList == null ? 0 : compareList.size();
    }

    public void setCompareList(List<CompareBean.CompareListBean> compareList) {
        this.compareList = compareList;
        notifyDataSetChanged();
    }

}
