/*
 * Lists exam jobs, each row with a toggle button that adds the job to, or removes it from, the
 * comparison set held by Apt's shared instance. At bind time the button's label, background,
 * colour and icon are chosen by checking whether the row's job_id already appears in that set. A
 * button tap updates the set and rebinds the row, so its look follows the new state. A tap on the
 * row opens the job detail screen. Data arrives through setExams and grows through appendExams.
 */
package com.cytevel.gkld.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.databinding.JobListItemBinding;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;

import java.util.List;

/**
 * 功能：考试列表
 */
public class ExamListAdapter extends RecyclerView.Adapter<BindingViewHolder<JobListItemBinding>> {
    private List<ExamListBean.ListBean> exams;

    @Override
    public BindingViewHolder<JobListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        JobListItemBinding binding = JobListItemBinding.inflate(inflater,parent,false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<JobListItemBinding> holder, final int position) {
        holder.getBinding().setListBean(exams.get(position));
        List<ExamListBean.ListBean> compareJobs = Apt.getInstance().getCompareJobs();
        boolean canAdd = true;
        // Each bind scans the whole comparison set. The loop does not stop at the first match, so
        // duplicate entries do not change the result.
        for (ExamListBean.ListBean compareJob : compareJobs) {

            if (compareJob.getJob_id().equals(exams.get(position).getJob_id())) {
                canAdd = false;
            }
        }
        if (canAdd) {
            holder.getBinding().addJobContrast.setText("加入职位对比");
            holder.getBinding().addJobContrast.setBackgroundResource(R.drawable.red_stroke_rec_bigradius_bg);
            holder.getBinding().addJobContrast.setTextColor(holder.getBinding().getRoot().getResources().getColor(R.color.red_textcolor));
            Drawable drawable = holder.getBinding().getRoot().getContext().getResources().getDrawable(R.mipmap.ic_job_contrast);
            // setCompoundDrawables needs explicit bounds. Using the intrinsic size draws the icon
            // at its natural size to the left of the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.getBinding().addJobContrast.setCompoundDrawables(drawable, null, null, null);

        } else {
            holder.getBinding().addJobContrast.setText("已加入职位对比");
            holder.getBinding().addJobContrast.setBackgroundResource(R.drawable.gray_rec_bigradius_stroke);
            holder.getBinding().addJobContrast.setTextColor(holder.getBinding().getRoot().getResources().getColor(R.color.gray_textcolor));
            holder.getBinding().addJobContrast.setCompoundDrawables(null, null, null, null);
        }

        holder.getBinding().addJobContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current label decides the action, so the text set during binding doubles as
                // the row's state. "已加入职位对比" means the job is already in the comparison set, so it
                // is removed; any other label adds the job.
                if (holder.getBinding().addJobContrast.getText().equals("已加入职位对比")) {
                    Apt.getInstance().removeCompareJobById(exams.get(position).getJob_id());
                } else {
                    Apt.getInstance().addCompareJob(exams.get(position));
                }
                // Rebinding this row reruns the membership check, which flips the button's look.
                notifyItemChanged(position);
            }
        });
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // job_id is a string parsed as an integer here, so a non-numeric id throws
                // NumberFormatException.
                JobDetailActivity.actionStart(v.getContext(),Integer.valueOf(exams.get(position).getJob_id()),exams.get(position).getPosition());
            }
        });

        // The star rating arrives as a string and is parsed, so a non-numeric value throws.
        holder.getBinding().ratingBar.setStar(Float.valueOf(exams.get(position).getStar()));
    }

    @Override
    public int getItemCount() {
        return exams == null ? 0 : exams.size();
    }

    public void setExams(List<ExamListBean.ListBean> exams) {
        this.exams = exams;
        notifyDataSetChanged();
    }

    public void appendExams(List<ExamListBean.ListBean> exams) {
        // This adds to the list last passed to setExams. That list must therefore exist and accept
        // additions, otherwise the call throws.
        this.exams.addAll(exams);
        notifyDataSetChanged();
    }
}
