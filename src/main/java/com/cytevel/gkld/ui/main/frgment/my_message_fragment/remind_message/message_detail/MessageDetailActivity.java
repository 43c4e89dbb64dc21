/*
 * Shows the exam entries behind one remind message, paged from the server with pull-down refresh
 * and pull-up load-more. The message id arrives as an int extra and is sent with every page
 * request. The presenter fetches a page and returns it through setData. setData appends or
 * replaces depending on isAdd and sets isEnd from the page info. page, isAdd and isEnd persist
 * between requests, so each listener sets them before calling the presenter. There is no
 * empty-list placeholder; an empty result just leaves the list blank.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.ExamListAdapter2;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.RemindMessageDetailBean;
import com.cytevel.gkld.databinding.ActivityMessageDetailBinding;

public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding, MessageDetailView.view, MessageDetailPresenter> implements MessageDetailView.view {
    /**
     * Message id taken from the launching intent; it stays 0 when the extra is missing.
     */
    private int id;
    /**
     * Pages start at 1. Pull-down resets to 1, and load-more moves forward unless its previous
     * page never arrived.
     */
    private int page =1;
    /**
     * Set by each setData. While true, load-more only ends the pull and shows a notice.
     */
    private boolean isEnd = false;
    /**
     * True while a load-more is outstanding, so setData appends; it is cleared after each
     * response.
     */
    private boolean isAdd = false;
    private ExamListAdapter2 adpater;
    private View loadingView;

    public static void actionStart(Context context,int id){
        Intent intent = new Intent(context,MessageDetailActivity.class);
        // Stored under the key "bundle", which initViews reads back with getIntExtra.
        intent.putExtra("bundle",id);
        context.startActivity(intent);
    }
    @Override
    protected void setupTitle() {
        setTextTitleView("消息详情",getResources().getColor(R.color.white));
        openTitleLeftView(this,true);
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        // Must be read before the first request, because getData sends this id with every page.
        id = getIntent().getIntExtra("bundle", 0);
        adpater = new ExamListAdapter2();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(adpater);
        initRefresh();
        mPresenter.getData(id,page);
    }

    private void initRefresh() {
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            //下拉刷新
            public void onRefresh() {
                // With isAdd false the page-1 response replaces the exam list, also after a
                // load-more that never arrived.
                page =1;
                isAdd = false;
                mPresenter.getData(id,page);
            }

            @Override
            //上拉加载更多
            public void onLoadmore() {
                if (isEnd){
                    finishRefresh();
                    // finishRefresh runs first so the footer animation stops even though no
                    // request is made.
                    showMessage("已经加载完全部数据了哦~");
                }else {
                    // Incremented before the request so it asks for the next page, unless isAdd is
                    // still set: that page never arrived and is asked again. isAdd makes the
                    // response append.
                    if (!isAdd) {
                        page++;
                    }
                    isAdd = true;
                    mPresenter.getData(id,page);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(mContext);
    }

    @Override
    public void finishRefresh() {
        mDataBinding.springView.onFinishFreshAndLoad();
    }

    @Override
    public void setData(RemindMessageDetailBean messageDetailBean) {
        // For example, current 1 of total 3 keeps load-more active, while 3 of 3 stops it. An
        // empty result with total 0 and current 1 also ends paging.
        isEnd = Integer.valueOf(messageDetailBean.getPage_info().getCurrent_page()) >=
                Integer.valueOf(messageDetailBean.getPage_info().getTotal_page());

        if (isAdd){
            adpater.appendExams(messageDetailBean.getList());
        }else {
            adpater.setExams(messageDetailBean.getList());
        }
        // Reset after every response, so the next pull-down or retry replaces the list unless a
        // new load-more sets it.
        isAdd = false;
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only when no exams are listed yet; otherwise the pull
        // animation alone shows progress.
        if (adpater.getItemCount()==0){
            loadingView = LoadingUtils.getLoadingView(mContext);
            LoadingUtils.start();
            mDataBinding.contentLayout.addView(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtils.stop();
        mDataBinding.contentLayout.removeView(loadingView);
    }

    @Override
    public void getData() {
        mPresenter.getData(id,page);
    }
}
