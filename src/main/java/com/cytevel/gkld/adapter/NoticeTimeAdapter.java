/*
 * Binds each NoticeDetailTImeBean in a list to one NoticeDetailTimeItemBinding row of a
 * RecyclerView, with no click handling. setTimes replaces the list and redraws every row. A null
 * list shows nothing.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.NoticeDetailTImeBean;
import com.cytevel.gkld.databinding.NoticeDetailTimeItemBinding;

import java.util.List;

public class NoticeTimeAdapter extends RecyclerView.Adapter {

    private List<NoticeDetailTImeBean> times;

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public BindingViewHolder<NoticeDetailTimeItemBinding> createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<NoticeDetailTimeItemBinding>(NoticeDetailTimeItemBinding.inflate(inflater, parent,false));
    }

    public void bindItem(final BindingViewHolder<NoticeDetailTimeItemBinding> holder, final int position){
        // Called only for positions below getItemCount, so times is non-null here.
        holder.getBinding().setTimeBean(times.get(position));
    }

    @Override public int getItemCount() {
        return times == null ? 0 : times.size();
    }

    public void setTimes(List<NoticeDetailTImeBean> times){
        this.times = times;
        // Everything is redrawn, because the new list may differ from the old one in both length
        // and content.
        notifyDataSetChanged();
    }
}
