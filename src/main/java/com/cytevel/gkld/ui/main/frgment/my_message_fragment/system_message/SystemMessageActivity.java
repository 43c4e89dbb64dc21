/*
 * Shows the user's system messages as a paged list with pull-to-refresh and pull-to-load-more.
 * Three fields carry the paging state between the pull listener and setData. page is the page to
 * request, isAdd says whether the next result is appended rather than replacing the list, and
 * isEnd records whether the last page has been reached. The presenter fetches a page, then calls
 * setData, finishRefresh and the loading methods. setData also swaps an empty-list placeholder in
 * or out.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.SystemMessageAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.databinding.ActivitySystemMessageBinding;
import com.cytevel.gkld.view.RefreshHeaderView;
import com.cytevel.gkld.view.SwipeItemLayout;

public class SystemMessageActivity extends BaseActivity<ActivitySystemMessageBinding, SystemMessageView.view,
        SystemMessagePresenter> implements SystemMessageView.view {

    private SystemMessageAdapter adapter;

    /**
     * Set by setData from the server's page info; while true, pulling up shows a notice instead of
     * sending a request.
     */
    private boolean isEnd = false;
    /**
     * True from a pull-up until its page arrives in setData, which then appends the page instead
     * of replacing the list.
     */
    private boolean isAdd = false;
    /**
     * Page number, starting at 1, that is sent to the presenter. A refresh resets it to 1, and
     * each new pull-up advances it by one.
     */
    private int page = 1;
    private View noMeesage;
    private View loadingView;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("系统消息", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        initRefresh();
    }

    private void initRefresh() {
        mDataBinding.springView.setHeader(new RefreshHeaderView(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(new SpringView.OnFreshListener() {
            // pull down: reload from the first page, replacing the list even after a pull-up
            // whose page never arrived
            @Override
            public void onRefresh() {
                page = 1;
                isAdd = false;
                mPresenter.getData(page);
            }

            // pull up: load the next page unless the last one was reached; a page that never
            // arrived (isAdd still set) is asked again
            @Override
            public void onLoadmore() {
                if (isEnd) {
                    showMessage("已经加载完全部数据了哦~");
                    // Ends the pull gesture even though no request is made.
                    finishRefresh();
                } else {
                    if (!isAdd)
                        page++;
                    isAdd = true;
                    mPresenter.getData(page);
                }
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SystemMessageAdapter(mContext);
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(this));
        // The first load uses page 1 with isAdd false, so its result replaces the empty list.
        mPresenter.getData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(mContext);
    }

    @Override
    public void finishRefresh() {
        mDataBinding.springView.onFinishFreshAndLoad();
    }

    @Override
    public void setData(SystemMessageBean systemMessageBean) {
        // Page numbers arrive as strings and are compared as integers. Current "3" of total "3"
        // sets isEnd, and current "2" of total "3" clears it. A non-numeric value throws
        // NumberFormatException.
        isEnd = Integer.valueOf(systemMessageBean.getPage_info().getCurrent_page()) >=
                Integer.valueOf(systemMessageBean.getPage_info().getTotal_page());

        if (isAdd)
            adapter.addMessages(systemMessageBean.getList());
        else
            adapter.setMessages(systemMessageBean.getList());
        // Clearing the flag here means only the answer to a pull-up is appended. Later loads
        // replace the list unless another pull-up sets the flag again.
        isAdd = false;

        if (adapter.getItemCount() == 0)
            showNoMessage();
        else
            hideNoMessage();
    }

    @Override
    public void getData() {
        mPresenter.getData(page);
    }

    private void hideNoMessage() {
        mDataBinding.rootLayout.removeView(noMeesage);
    }

    private void showNoMessage() {
        if (adapter.getItemCount() == 0) {
            // Any placeholder already added is removed first, so repeated empty results do not
            // stack copies.
            mDataBinding.rootLayout.removeView(noMeesage);
            noMeesage = AppUtils.creatNoMessageDialog(mContext);
            mDataBinding.rootLayout.addView(noMeesage);
        }
    }

    @Override
    public void showLoading() {
        // The overlay appears only for an empty list, so refreshes and pull-ups over existing
        // messages show only the spring view's header and footer.
        if (adapter.getItemCount() == 0) {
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
}
