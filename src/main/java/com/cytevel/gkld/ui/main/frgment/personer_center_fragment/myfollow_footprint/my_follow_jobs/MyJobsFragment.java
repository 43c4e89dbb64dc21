/*
 * Lists the positions the user follows, paging through MyJobsPresenter with pull-to-refresh and
 * load-more. The fields page, isend and isAdd carry the paging state between the refresh listener
 * and setData. isAdd decides whether a result is appended to the rows or replaces them. Every
 * result also pushes the notice and position counts into the host activity's tab labels, so the
 * fragment has to be hosted by MyFollowAndFootPrintActivity because it casts to that class. The
 * loading view and the empty placeholder are added to and removed from contentLayout.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_jobs;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.SubscribeJobAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.databinding.FragmentMyJobsBinding;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.MyFollowAndFootPrintActivity;
import com.cytevel.gkld.view.RefreshHeaderView;

public class MyJobsFragment
        extends BaseFragment<FragmentMyJobsBinding, MyJobsView
        .view, MyJobsPresenter>
        implements MyJobsView
        .view {
    /**
     * Page numbers start at 1 and are sent to the request as they are.
     */
    private int page = 1;
    /**
     * Set by setData from the server's page info; while true, load-more only shows a message and
     * ends the pull.
     */
    private boolean isend = false;
    private boolean isAdd = false;
    private SubscribeJobAdapter jobsAdapter;
    private View loadingView,noJobs;
    private SubscribeListBean subscribeListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_jobs;
    }

    @Override
    protected void initViews() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jobsAdapter = new SubscribeJobAdapter(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyFollowAndFootPrintActivity activity = (MyFollowAndFootPrintActivity)
                        getActivity();
                // Clicking a row keeps the notice count and lowers the position count by one, for
                // example "5" becomes "(4)" and "1" becomes "0", which clears the label. Both
                // counts are parsed with Integer.valueOf, so a click before the first setData,
                // while they are still null, throws.
                activity.setTab(String.valueOf(Integer.valueOf(activity.getCount())), String.valueOf(Integer.valueOf(activity.getPositionCount()) - 1));
            }
        },mContext);
        mDataBinding.recyclerView.setAdapter(jobsAdapter);
        initRefresh();
        mPresenter.getdata(page);
    }

    @Override
    protected void lazyLoad() {
        // Each lazyLoad runs the full setup again, creating a new adapter and refresh listener and
        // requesting the current page.
        initViews();
    }

    private void initRefresh() {
        mDataBinding.springRefresh.setFooter(new DefaultFooter(mContext));
        mDataBinding.springRefresh.setHeader(new RefreshHeaderView(mContext));
        mDataBinding.springRefresh.setListener(new SpringView
                .OnFreshListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1 with isAdd false, so the result replaces the list, also
                // after a load-more that never arrived.
                page = 1;
                isAdd = false;
                mPresenter.getdata(page);
            }

            @Override
            public void onLoadmore() {
                if (isend) {
                    showMessage("已经加载完全部数据了哦~");
                    finishRefresh();
                } else {
                    // A page that never arrived (isAdd still set) is asked again.
                    if (!isAdd) {
                        page++;
                    }
                    isAdd = true;
                    mPresenter.getdata(page);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        mDataBinding.springRefresh.onFinishFreshAndLoad();
    }



    @Override
    protected MyJobsPresenter createPresenter() {
        return new MyJobsPresenter(mContext);
    }

    @Override
    public void setData(SubscribeListBean listDatabean) {
        subscribeListBean = listDatabean;
        // Both page numbers arrive as strings and are parsed, so a non-numeric value throws. For
        // example, current "3" and total "3" gives true.
        isend = Integer.valueOf(listDatabean.getPage_info().getCurrent_page()) >=
                Integer.valueOf(listDatabean.getPage_info().getTotal_page());
        ((MyFollowAndFootPrintActivity) getActivity()).setTab(listDatabean.getCount()
                        .getNotice_count(),
                listDatabean.getCount().getPosition_count());
        if (isAdd) {
            isAdd = false;
            jobsAdapter.appendSubscribes(listDatabean.getList());
        } else {
            jobsAdapter.setSubscribes(listDatabean.getList());
        }
        // Checked after the list is applied, so an empty first page shows the placeholder and
        // rows remove it.
        if (jobsAdapter.getItemCount() == 0) {
            showNoJobs();
        } else {
            mDataBinding.contentLayout.removeView(noJobs);
        }
    }

    @Override
    public void showLoading() {
        // The loading view is added only while the list is empty, so a load-more does not cover
        // rows already shown.
        if (jobsAdapter.getItemCount() == 0) {
            loadingView = LoadingUtils.getLoadingView(mContext);
            LoadingUtils.start();
            mDataBinding.contentLayout.addView(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        // Called on every finish, including offline, even if showLoading added nothing; it removes
        // whichever view loadingView last referred to.
        LoadingUtils.stop();
        mDataBinding.contentLayout.removeView(loadingView);
    }

    /**
     * The old placeholder is removed before a new one is added, so repeated empty results do not
     * stack placeholders.
     */
    private void showNoJobs() {
        if (jobsAdapter.getItemCount() == 0) {
            mDataBinding.contentLayout.removeView(noJobs);
            noJobs = AppUtils.creatNoFollowDialog(mContext, "暂无关注的职位哦~");
            LoadingUtils.start();
            mDataBinding.contentLayout.addView(noJobs);
        }
    }

    /**
     * Requests the current page again without touching isAdd, so a retry after an unfinished
     * load-more still appends.
     */
    @Override
    public void getData() {
        super.getData();
        mPresenter.getdata(page);
    }
}
