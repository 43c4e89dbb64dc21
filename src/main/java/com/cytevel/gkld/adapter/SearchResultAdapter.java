/*
 * Shows search results as rows; tapping a row opens the notice detail screen for that result's
 * article id. The list is empty until setItems supplies one.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.SearchBean;
import com.cytevel.gkld.databinding.SearchItemBinding;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    private List<SearchBean.ListBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<SearchItemBinding>(SearchItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder<SearchItemBinding> viewHolder = (BindingViewHolder<SearchItemBinding>) holder;
        // Each bind sets the row's result and a new listener that reads the list at the position
        // the row was bound with.
        viewHolder.getBinding().setItem(items.get(position));
        viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the article id, so the detail screen loads the article itself.
                NoticeDetailActivity.actionStart(v.getContext(), items.get(position).getArticle_id());
            }
        });
    }

    public void setItems(List<SearchBean.ListBean> items) {
        // Replaces the list without copying and redraws every row; null is allowed and shows zero
        // rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
