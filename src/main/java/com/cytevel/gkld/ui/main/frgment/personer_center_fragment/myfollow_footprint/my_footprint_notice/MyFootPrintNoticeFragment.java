/*
 * Shows the user's footprint history in an expandable list, with a loading overlay and an
 * empty-state view. Setup runs from lazyLoad: it builds the adapter, attaches it, and asks the
 * presenter to fetch data. The presenter then calls showLoading, setData and hideLoading on this
 * fragment. setData gives the bean to the adapter, expands every group, adds a footer and, when
 * there are no groups, shows a placeholder. getData reruns only the fetch and keeps the existing
 * adapter.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_footprint_notice;

import android.view.LayoutInflater;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.NoticeFootPrintAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.databinding.FragmentMyFootPrintNoticeBinding;

public class MyFootPrintNoticeFragment extends BaseFragment<FragmentMyFootPrintNoticeBinding, MyFootPrintNoticeView.view, MyFootPrintNoticePresenter> implements MyFootPrintNoticeView.view {


    /**
     * Created in initViews. showLoading reads its footprints to tell a first load from a refresh.
     */
    private NoticeFootPrintAdapter noticeExpandListAdapter;
    /**
     * Holds the overlay added by showLoading so hideLoading removes that same view instance.
     */
    private View loadingView;
    private View noZuji;

    @Override
    protected void lazyLoad() {
        // View setup and the first fetch are deferred to this lazy-load hook.
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_foot_print_notice;
    }

    @Override
    protected void initViews() {
        noticeExpandListAdapter = new NoticeFootPrintAdapter(getContext());
        mDataBinding.expandListView.setAdapter(noticeExpandListAdapter);
        // Runs after the adapter is attached, because setData and showLoading both dereference it.
        mPresenter.getdata();
    }

    @Override
    protected MyFootPrintNoticePresenter createPresenter() {
        return new MyFootPrintNoticePresenter(mContext);
    }

    @Override
    public void setData(HistoryFootPrintBean footPrints) {
        noticeExpandListAdapter.setFootPrints(footPrints);
        int groupCount = noticeExpandListAdapter.getGroupCount();
        // Expands each group so all entries show without a tap on the group headers.
        for (int i = 0; i < groupCount; i++) {
            mDataBinding.expandListView.expandGroup(i);
        }
        View footView = LayoutInflater.from(mContext).inflate(R.layout.my_foot_footerview, null);
        mDataBinding.expandListView.addFooterView(footView);

        // A result with zero groups gets the "no footprints" placeholder added over the list.
        if (noticeExpandListAdapter.getGroupCount() == 0) {
            showNoFootJobs();
        }
    }


    @Override
    public void showLoading() {
        // The overlay appears only while the adapter has no footprints, so a refresh after data
        // arrived leaves the list visible.
        if (noticeExpandListAdapter.getFootPrints() == null) {
            loadingView = LoadingUtils.getLoadingView(mContext);
            LoadingUtils.start();
            mDataBinding.rootLayout.addView(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.stop();
        mDataBinding.rootLayout.removeView(loadingView);
    }

    private void showNoFootJobs() {
        noZuji = AppUtils.creatNoFollowDialog(mContext, "暂无足迹哦");
        mDataBinding.rootLayout.addView(noZuji);
    }

    @Override
    public void getData() {
        super.getData();
        // A refresh calls the presenter directly and skips initViews, so the adapter and its
        // current data are kept.
        mPresenter.getdata();
    }

}
