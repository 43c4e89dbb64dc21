/*
 * Shows hot search keywords as a ranked list. Each row gets a 1-based rank label; the first three
 * ranks get distinct colours and the rest share one grey. Taps are forwarded to the listener with
 * the row position. Keywords are set through setKeywords, and getKeywords returns that same list
 * so a tapped position can be resolved to its keyword.
 */
package com.cytevel.gkld.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.HotKeyWordsBean;
import com.cytevel.gkld.databinding.HotResaerchItemBinding;

import java.util.List;

/**
 * 功能：热门搜索
 */

public class HotKeywordAdapter extends RecyclerView.Adapter<BindingViewHolder<HotResaerchItemBinding>> {
    private List<HotKeyWordsBean> keywords;
    private RecyclerItemClickListener listener;

    public HotKeywordAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BindingViewHolder<HotResaerchItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HotResaerchItemBinding binding = HotResaerchItemBinding.inflate(inflater);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<HotResaerchItemBinding> holder, final int position) {
        // The rank is position + 1, so position 0 shows "1" and position 9 shows "10".
        holder.getBinding().setPrefix((position + 1) + "");
        // The colour is set on every bind, including the default branch. Rows are recycled, so a
        // view that once showed rank 1 must lose its red when it is reused for rank 5.
        switch (position) {
            case 0:
                holder.getBinding().tvPrefix.setTextColor(Color.parseColor("#fa4141"));
                break;
            case 1:
                holder.getBinding().tvPrefix.setTextColor(Color.parseColor("#fd6334"));
                break;
            case 2:
                holder.getBinding().tvPrefix.setTextColor(Color.parseColor("#ff9351"));
                break;
            default:
                holder.getBinding().tvPrefix.setTextColor(Color.parseColor("#666666"));
                break;
        }
        // Reading the list throws if a bind happens before setKeywords. In practice getItemCount
        // reports 0 until then, so no bind occurs.
        holder.getBinding().setHotKeyWords(keywords.get(position));
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null keyword list counts as empty.
        return keywords == null ? 0 : keywords.size();
    }

    public void setKeywords(List<HotKeyWordsBean> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    public List<HotKeyWordsBean> getKeywords() {
        return keywords;
    }
}
