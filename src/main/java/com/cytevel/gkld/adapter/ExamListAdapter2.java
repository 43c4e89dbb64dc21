/*
 * Shows a list of RemindMessageDetailBean.ListBean entries in a RecyclerView, one
 * MessageDetailItemBinding row each. Tapping a row opens JobListActivity for that entry's exam id.
 * The RecyclerView callbacks hand off to createHolder and bindItem. setExams supplies the list,
 * and appendExams later grows that same list object.
 */
package com.cytevel.gkld.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.RemindMessageDetailBean;
import com.cytevel.gkld.databinding.MessageDetailItemBinding;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;

import java.util.List;

public class ExamListAdapter2 extends RecyclerView.Adapter{

    private List<RemindMessageDetailBean.ListBean> exams;

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public BindingViewHolder<MessageDetailItemBinding> createHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder<MessageDetailItemBinding>(MessageDetailItemBinding.inflate(inflater, parent,false));
    }

    /**
     * The click listener looks up exams at click time with the position captured at bind time, so
     * it opens whatever entry sits at that index when the row is tapped.
     */
    public void bindItem(final BindingViewHolder<MessageDetailItemBinding> holder, final int position){
        holder.getBinding().setItem(exams.get(position));
        holder.getBinding().getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        JobListActivity.actionStart(v.getContext(), exams.get(position).getExam_id());
                    }
                }
        );
    }

    @Override public int getItemCount() {
        // A list not yet given to setExams counts as empty.
        return exams == null ? 0 : exams.size();
    }

    public void setExams(List<RemindMessageDetailBean.ListBean> exams){
        this.exams = exams;
        notifyDataSetChanged();
    }

    public void appendExams(List<RemindMessageDetailBean.ListBean> data){
        // startPosition is the old size, read before addAll changes it. With 5 rows and 3 new
        // entries, the insert is reported at positions 5 through 7.
        int startPosition = exams.size();
        exams.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }
}
