/*
 * Shows a two-level history from one HistoryFootPrintBean in an ExpandableListView. Each entry of
 * its outer list is a group, and each entry of that group's inner list is a child row. The counts
 * and getters all read the same bean, which setFootPrints replaces before refreshing the list.
 * Views are recycled through a binding stored as the view's tag. Tapping a child opens
 * JobDetailActivity with that child's log id and title.
 */
package com.cytevel.gkld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.databinding.MyFootprintJobsItemChildBinding;
import com.cytevel.gkld.databinding.MyFootprintNoticeItemParentBinding;
import com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail.JobDetailActivity;

/**
 * 岗位详情足迹
 */

public class JobFootPrintAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setFootPrints is called. Until then the count methods report no groups and no
     * children.
     */
    private HistoryFootPrintBean footPrints;
    private Context context;

    public JobFootPrintAdapter(Context context){
        this.context = context;
    }

    public HistoryFootPrintBean getFootPrints() {
        return footPrints;
    }

    public void setFootPrints(HistoryFootPrintBean footPrints) {
        this.footPrints = footPrints;
        notifyDataSetChanged();
    }

    @Override public int getGroupCount() {
        if (footPrints==null){
            return 0;
        }else {
            return footPrints.getList().size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (footPrints==null) {
            return 0;
        } else {
           return footPrints.getList().get(groupPosition).getList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike the count methods, getGroup and getChild assume footPrints has been set.
        return footPrints.getList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return footPrints.getList().get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false: after a data change
        // the same id can point at a different entry.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MyFootprintNoticeItemParentBinding binding = null;
        View parentView = null;
        // A new view is inflated only when there is no convertView to recycle. Either way the
        // group at this position is bound to it.
        if(convertView == null){
            binding = MyFootprintNoticeItemParentBinding.inflate(LayoutInflater.from(context));
            parentView  = binding.getRoot();
            // The binding is kept in the tag so that a recycled convertView can hand it back
            // without another inflate.
            parentView.setTag(binding);
            parentView.setOnClickListener(null);
        }else{
            binding = (MyFootprintNoticeItemParentBinding) convertView.getTag();
            parentView = binding.getRoot();
        }
        binding.setItem(footPrints.getList().get(groupPosition));

        return parentView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyFootprintJobsItemChildBinding binding = null;
        View childView = null;

        if(convertView == null){
            binding = MyFootprintJobsItemChildBinding.inflate(LayoutInflater.from(context));
            childView  = binding.getRoot();
            childView.setTag(binding);
        }else{
            binding = (MyFootprintJobsItemChildBinding) convertView.getTag();
            childView = binding.getRoot();
        }
        binding.setItem(footPrints.getList().get(groupPosition).getList().get(childPosition));
        // The listener is set on every call, new or recycled view. It looks the entry up at click
        // time, using the positions from this call.
        childView.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The child's log id, converted by Integer.valueOf, is passed to
                        // JobDetailActivity.actionStart together with the child's title.
                        JobDetailActivity.actionStart(v.getContext(), Integer.valueOf(footPrints.getList().get(groupPosition).getList().get(childPosition).getLog_id()), footPrints.getList().get(groupPosition).getList().get(childPosition).getTitle());
                    }
                }
        );

        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable; taps on them are handled by the row's
        // own listener set in getChildView.
        return false;
    }
}
