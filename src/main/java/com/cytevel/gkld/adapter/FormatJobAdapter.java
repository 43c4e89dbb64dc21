/*
 * Binds each formatted job entry of a job detail to a data-item row. The list comes from setJobs,
 * which redraws all rows. Rows are inflated with the context given at construction, not the
 * parent's.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.databinding.JobDetailDataItemBinding;

import java.util.List;

public class FormatJobAdapter extends RecyclerView.Adapter<BindingViewHolder<JobDetailDataItemBinding>> {
    private List<JobDetailBean.FormatJobBean> jobs;
    private Context context;

    public FormatJobAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BindingViewHolder<JobDetailDataItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Using the stored context means rows take that context's theme rather than the
        // RecyclerView's.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false applies the item root's layout params while
        // leaving the RecyclerView to attach the view.
        JobDetailDataItemBinding binding = JobDetailDataItemBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<JobDetailDataItemBinding> holder, final int position) {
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
