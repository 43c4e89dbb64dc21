/*
 * Lists exam categories as rows that each toggle their own selected flag when tapped, with no link
 * between rows. The list is held by reference, so the flags flip in the caller's beans, and
 * getCategories hands back that same list so the caller can read the picks.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.databinding.ExamTypeItemBinding;

import java.util.List;

public class ExamCategorySelectAdapter extends RecyclerView.Adapter{

    private List<BaseDataBean.ExamCategorysBean> categories;

    public List<BaseDataBean.ExamCategorysBean> getCategories() {
        return categories;
    }

    public ExamCategorySelectAdapter(List<BaseDataBean.ExamCategorysBean> categories) {
        this.categories = categories;
    }

    /**
     * Swaps in a new list and redraws every row; passing null shows an empty list because
     * getItemCount treats it as zero.
     */
    public void setCategories(List<BaseDataBean.ExamCategorysBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<ExamTypeItemBinding>(ExamTypeItemBinding.inflate(layoutInflater));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<ExamTypeItemBinding> viewHolder = (BindingViewHolder<ExamTypeItemBinding>) holder;
        viewHolder.getBinding().setCategory(categories.get(position));
        viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only this row's flag and rebinds just this row, so the binding shows the
                // new state.
                categories.get(position).setSelected(!categories.get(position).isSelected());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

}
