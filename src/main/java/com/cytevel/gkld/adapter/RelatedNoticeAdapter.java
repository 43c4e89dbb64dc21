/*
 * Shows related notices, NoticeDetailBean.RelationListBean entries, as RecyclerView rows. Tapping
 * a row opens NoticeDetailActivity for that row's article id. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindItem. setRelations swaps in a new list and
 * redraws.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.databinding.NoticeDetailRelationItemBinding;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

import java.util.List;

/**
 * 相关公告
 */

public class RelatedNoticeAdapter extends RecyclerView.Adapter{

    private List<NoticeDetailBean.RelationListBean> relations;

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public BindingViewHolder<NoticeDetailRelationItemBinding> createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<NoticeDetailRelationItemBinding>(NoticeDetailRelationItemBinding.inflate(inflater, parent,false));
    }

    public void bindItem(final BindingViewHolder<NoticeDetailRelationItemBinding> holder, final int position){
        // setRelation fills the row from the entry at this position.
        holder.getBinding().setRelation(relations.get(position));
        holder.getBinding().getRoot().setOnClickListener(
                new View.OnClickListener() {

                    @Override public void onClick(View v) {

                        // The context comes from the row's own root view. The article id is read
                        // from relations at the bound position when the row is tapped, and
                        // converted by Integer.valueOf.
                        NoticeDetailActivity.actionStart(holder.getBinding().getRoot().getContext(), Integer.valueOf(relations.get(position).getArticle_id()));
                    }
                }
        );
    }

    @Override public int getItemCount() {
        // A list not yet set counts as empty.
        return relations == null ? 0 : relations.size();
    }

    public void setRelations(List<NoticeDetailBean.RelationListBean> relations){
        this.relations = relations;

        notifyDataSetChanged();
    }
}
