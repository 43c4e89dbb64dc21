/*
 * Shows the logged-in user's job footprint history in an ExpandableListView with every group
 * expanded. lazyLoad runs initViews, which attaches the adapter and makes a single request; the
 * presenter answers through showLoading, setData and hideLoading. Unlike the notice list there is
 * no paging or pull-to-refresh, and an empty result shows a placeholder instead.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_jobs;

import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.JobFootPrintAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.databinding.FragmentMyFootPrintJobsBinding;

public class MyFootPrintJobsFragment extends BaseFragment<FragmentMyFootPrintJobsBinding, MyFootPrintJobsView.view, MyFootPrintJobsPresenter>
        implements MyFootPrintJobsView.view {

    private JobFootPrintAdapter jobsExpandListAdapter;
    private View loadingView;
    private View noZuji;

    @Override
    protected void lazyLoad() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_foot_print_jobs;
    }

    @Override
    protected void initViews() {

        jobsExpandListAdapter = new JobFootPrintAdapter(getContext());
        mDataBinding.expandableListView.setAdapter(jobsExpandListAdapter);
        mPresenter.getdata();
    }

    @Override
    protected MyFootPrintJobsPresenter createPresenter() {
        return new MyFootPrintJobsPresenter(mContext);
    }

    @Override
    public void setData(HistoryFootPrintBean bean) {

        jobsExpandListAdapter.setFootPrints(bean);
        // Groups are expanded after setFootPrints so that each group of the new data opens; an
        // adapter with zero groups skips the loop.
        int groupCount = jobsExpandListAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mDataBinding.expandableListView.expandGroup(i);
        }
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.my_foot_footerview, null);
        mDataBinding.expandableListView.addFooterView(footerView);

        if (jobsExpandListAdapter.getGroupCount() == 0) showNoFootJobs();
    }

    @Override
    public void showLoading() {
        // The loader is added only while the adapter's footprints are null; otherwise the request
        // runs with no visible loader.
        if (jobsExpandListAdapter.getFootPrints() == null) {
        loadingView = LoadingUtils.getLoadingView(mContext);
            LoadingUtils.start();
            mDataBinding.container.addView(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.stop();
        mDataBinding.container.removeView(loadingView);
    }


    private void showNoFootJobs() {
        noZuji = AppUtils.creatNoFollowDialog(mContext, "暂无足迹哦");
        mDataBinding.container.addView(noZuji);
    }

    @Override
    public void getData() {
        super.getData();
        // After the base class's handling, sends the footprint request again, as initViews does.
        mPresenter.getdata();
    }

}
