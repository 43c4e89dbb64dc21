/*
 * Shows job search results, where each row opens either a notice or an exam's job list. Once
 * setHeaderView is called, an optional header row occupies position 0. View type 0 marks the
 * header and 1 a result row. getDataPosition subtracts the header slot to map a layout position
 * onto the result list, and getItemCount adds it back. The header summarises the search counts. It
 * is hidden when the result is missing or empty, and shows a no-valid-jobs note when the result is
 * flagged invalid or both totals are "0". setJobSearch replaces the result, while appendJobSearch
 * adds the next page's rows to the current one.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevel.gkld.base.holder.BindingViewHolder;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.databinding.JobSearchHeadBinding;
import com.cytevel.gkld.databinding.JobSearchItemBinding;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.JobListActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;

/**
 * 功能：职位搜索结果，可带头部
 */

public class JobSearchAdapter extends RecyclerView.Adapter {
    private JobSearchBean jobSearch;
    /**
     * Only its nullness matters: a non-null value switches the header slot on. The header's
     * content is inflated from its own binding rather than taken from this view.
     */
    private View headerView;
    private Context context;


    public JobSearchAdapter(JobSearchBean jobSearch) {
        this.jobSearch = jobSearch;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The context is stored from the parent so the click handlers below can start activities.
        // A holder is always created before it is bound, so the context is set by the time any
        // click happens.
        context = parent.getContext();
        if (headerView != null && viewType == 0) {
            JobSearchHeadBinding binding = JobSearchHeadBinding.inflate(inflater, parent, false);
            return new BindingViewHolder<>(binding);
        } else {
            JobSearchItemBinding binding = JobSearchItemBinding.inflate(inflater, parent, false);
            return new BindingViewHolder<>(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            JobSearchHeadBinding headBinding = (JobSearchHeadBinding) ((BindingViewHolder) holder).getBinding();
            try {
                // Any null or empty piece of the result hides the header. The catch below also
                // hides it when a later field read throws, for example on a null is_valid or
                // exam_total.
                if (jobSearch == null || jobSearch.getSearch_count() == null || TextUtils.isEmpty(jobSearch.getSearch_count().getJob_total())
                        || jobSearch.getList() == null || jobSearch.getList().size() == 0) {
                    headBinding.getRoot().setVisibility(View.GONE);
                } else {
                    headBinding.getRoot().setVisibility(View.VISIBLE);
                    if (jobSearch.getIs_valid().equals("0") || (jobSearch.getSearch_count().getExam_total().equals("0")
                            && jobSearch.getSearch_count().getJob_total().equals("0"))) {
                        headBinding.llValid.setVisibility(View.GONE);
                        headBinding.tvJobsNoValid.setVisibility(View.VISIBLE);
                    } else {
                        headBinding.llValid.setVisibility(View.VISIBLE);
                        headBinding.tvJobsNoValid.setVisibility(View.GONE);
                        headBinding.setJobSearch(jobSearch);
                    }
                }
            } catch (Exception e) {
                headBinding.getRoot().setVisibility(View.GONE);
            }

            // The result is set again on every path, including the hidden ones, so the binding
            // always holds the current result, possibly null.
            headBinding.setJobSearch(jobSearch);
        } else {
            // This is computed from the holder's layout position. With a header, layout position 3
            // reads result index 2.
            final int dataPosition = getDataPosition(holder);
            final JobSearchBean.ListBean listBean = jobSearch.getList().get(dataPosition);
            final JobSearchItemBinding itemBinding = (JobSearchItemBinding) ((BindingViewHolder) holder).getBinding();
            itemBinding .setListBean(listBean);
            // An exam_id of "0" marks an article result. Such rows hide the separator line, and a
            // tap opens the notice by article_id. Any other exam_id opens that exam's job list.
            if (jobSearch.getList().get(dataPosition).getExam_id().equals("0")) {
                itemBinding.jobLine.setVisibility(View.GONE);
            } else {
                itemBinding.jobLine.setVisibility(View.VISIBLE);
            }
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (jobSearch.getList().get(dataPosition).getExam_id().equals("0")) {
                        NoticeDetailActivity.actionStart(context, Integer.valueOf(jobSearch.getList().get(dataPosition).getArticle_id()));
                    } else {
                        JobListActivity.actionStart(context, Integer.valueOf(jobSearch.getList().get(dataPosition).getExam_id()));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Without a header, the count is the result size, or 0 when there is no result. With a
        // header it is one more, or just the header row when the result is null. A result whose
        // list is null throws here.
        return headerView == null ? jobSearch == null ? 0 : jobSearch.getList().size() : jobSearch == null ? 1 : jobSearch.getList().size() + 1;
    }

    public void setHeaderView(View headView) {
        headerView = headView;
        // An insert at 0 is reported every time, even when a header was already set.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        return (headerView != null && position == 0) ? 0 : 1;
    }


    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int dataPosition;
        int holderPosition = holder.getLayoutPosition();
        if (headerView == null) {
            dataPosition = holderPosition;
        } else {
            dataPosition = holderPosition - 1;

        }
        return dataPosition;
    }

    public JobSearchBean getJobSearch() {
        return jobSearch;
    }

    public void setJobSearch(JobSearchBean jobSearch) {
        this.jobSearch = jobSearch;
        notifyDataSetChanged();
    }

    public void appendJobSearch(JobSearchBean jobSearch) {
        // The new page's rows are appended into the current result's list, while its counts and
        // flags are kept. The header therefore keeps describing the first response. A result with
        // a modifiable list must already be set.
        this.jobSearch.getList().addAll(jobSearch.getList());
        notifyDataSetChanged();
    }
}
