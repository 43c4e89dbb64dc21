/*
 * Binds each formatted job entry to a job-detail row layout, with setJobs supplying the list and
 * redrawing it. The context passed at construction is stored, but rows are inflated from the
 * parent's context.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.databinding.JobDetailItemBinding;

import java.util.List;

public class JobDescAdapter extends RecyclerView.Adapter<BindingViewHolder<JobDetailItemBinding>> {
    private Context context;
    private List<JobDetailBean.FormatJobBean> jobs;

    public JobDescAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BindingViewHolder<JobDetailItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent, so the item root's layout width and height are not
        // applied. The layout manager's defaults are used instead.
        JobDetailItemBinding binding = JobDetailItemBinding.inflate(inflater);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<JobDetailItemBinding> holder, final int position) {
        // The whole FormatJobBean is handed to the binding, and the layout decides which fields
        // are shown.
        holder.getBinding().setFormatJob(jobs.get(position));

    }

    @Override
    public int getItemCount() {
        // The list is null until setJobs is called, which reads as an empty list.
        return jobs == null ? 0 : jobs.size();
    }

    public void setJobs(List<JobDetailBean.FormatJobBean> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }
}
