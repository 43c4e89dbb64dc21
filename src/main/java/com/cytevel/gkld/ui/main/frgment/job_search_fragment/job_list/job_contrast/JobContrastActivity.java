/*
 * Shows a side-by-side comparison of jobs whose ids arrive as one string extra. initViews builds
 * the list, keeps the ids and asks the presenter to fetch. The presenter answers through setData,
 * which binds the whole bean to the layout and hands its compare list to the adapter. showLoading
 * and hideLoading toggle a spinner overlay around the request, and getData re-sends it with the
 * stored ids.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_contrast;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.adapter.CompareAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.CompareBean;
import com.cytevel.gkld.databinding.ActivityJobContrastBinding;

public class JobContrastActivity extends BaseActivity<ActivityJobContrastBinding, JobContrastView.view, JobContrastPresenter> implements  JobContrastView.view {

    private CompareAdapter jobContrastAdapter;
    private String ids;
    private Animation loadingAdnimation;//加载动画
    private View noWifiWork;

    /**
     * The ids string travels unchanged under the "bundle" extra key, and initViews reads it back
     * with the same key, so both sides must keep that key in step.
     */
    public static void actionStart(Context context,String ids){
        Intent intent=new Intent(context, JobContrastActivity.class);
        intent.putExtra("bundle",ids);
        context.startActivity(intent);
    }


    @Override
    protected void setupTitle() {
        setTextTitleView("职位对比",getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // The animation is built first because the presenter calls showLoading synchronously
        // inside getData when online, and showLoading starts this animation.
        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        mDataBinding.contrastRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter has to exist before the fetch below, since setData writes into it.
        jobContrastAdapter = new CompareAdapter();
        mDataBinding.contrastRecycler.setAdapter(jobContrastAdapter);

        // The ids are kept in a field so the no-argument getData can repeat the request without
        // the intent.
        ids = getIntent().getStringExtra("bundle");
        mPresenter.getData(ids);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_contrast;
    }

    @Override
    protected JobContrastPresenter createPresenter() {
        return new JobContrastPresenter(mContext);
    }

    /**
     * Called from the presenter's success callback; the binding gets the whole bean for its header
     * fields, while the rows come from getCompare_list.
     */
    @Override
    public void setData(CompareBean compareBean) {

        mDataBinding.setCompareBean(compareBean);
        jobContrastAdapter.setCompareList(compareBean.getCompare_list());
    }

    @Override
    public void showLoading() {
        // The overlay and its spinning image are shown and animated together; hideLoading undoes
        // both.
        mDataBinding.rlLoading.setVisibility(View.VISIBLE);
        mDataBinding.ivLoading.startAnimation(loadingAdnimation);
    }

    @Override
    public void hideLoading() {
        mDataBinding.rlLoading.setVisibility(View.GONE);
        mDataBinding.ivLoading.clearAnimation();
    }

    @Override
    public void showNoNetWork() {
        super.showNoNetWork();

    }

    @Override
    public void hideNoNetWork() {
        super.hideNoNetWork();

    }

    /**
     * Reload hook with no arguments: it repeats the fetch with the ids captured in initViews.
     */
    @Override
    public void getData() {
        mPresenter.getData(ids);
    }
}
