/*
 * Shows majors as rows and leaves click handling to the RecyclerItemClickListener given at
 * construction, passing it the tapped view and the row's position. Until setMajors is called the
 * list is null and the count is zero. Callers map the reported position back to a major through
 * getMajors.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.databinding.SelectMajorItemBinding;

import java.util.List;

public class MajorAdapter2 extends RecyclerView.Adapter {

    private List<MajorBean> majors;
    private RecyclerItemClickListener listener;

    public MajorAdapter2(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<SelectMajorItemBinding>(SelectMajorItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<SelectMajorItemBinding> viewHolder = (BindingViewHolder<SelectMajorItemBinding>) holder;
        viewHolder.getBinding().setMajor(majors.get(position));
        viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener has to look the major up itself,
                // for example with get(position) on the list from getMajors.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return majors == null ? 0 : majors.size();
    }

    public void setMajors(List<MajorBean> majors) {
        // Keeps the caller's list rather than a copy and rebinds all rows.
        this.majors = majors;
        notifyDataSetChanged();
    }

    public List<MajorBean> getMajors() {
        return majors;
    }

}
