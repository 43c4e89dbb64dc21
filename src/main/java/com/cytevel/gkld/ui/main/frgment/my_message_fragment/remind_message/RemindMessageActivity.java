/*
 * Shows the user's remind messages as a swipeable list that pages through the server with
 * pull-down refresh and pull-up load-more. The presenter fetches a page and hands it back through
 * setData. setData appends or replaces depending on isAdd, and records from the page info whether
 * the last page was reached. The activity keeps page, isAdd and isEnd between calls, so each
 * load-more must set them before calling getData. Clear-all and mark-all-read run through the
 * presenter, which calls back clearAll or setAllisRead only after the server reports success. A
 * placeholder view and a loader view are added to and removed from contentLayout by hand.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.NoticeMessageAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.databinding.ActivityRemindMessageBinding;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting.RemindSettingActivity;
import com.cytevel.gkld.view.RefreshHeaderView;
import com.cytevel.gkld.view.SwipeItemLayout;

import java.util.ArrayList;

public class RemindMessageActivity extends BaseActivity<ActivityRemindMessageBinding,ReMindMessageView.view, RemindMessagePresenter> implements ReMindMessageView.view {
    private NoticeMessageAdapter messageAdapter;
    /**
     * Pages start at 1; pull-down resets to 1, and load-more increments before requesting unless
     * the page it asked before never arrived.
     */
    private int page =1;
    /**
     * Set by each setData from the page info; while true, load-more shows a notice and requests
     * nothing.
     */
    private boolean isEnd = false;
    /**
     * True while a load-more request is outstanding; setData reads it to choose append over
     * replace, then clears it.
     */
    private boolean isAdd = false;
    /**
     * Loader added only when the list was empty at request time; hideLoading removes whatever view
     * this last held.
     */
    private View loadingView;
    /**
     * Empty-list placeholder. It is recreated on each showNoMessage, so the field tracks the one
     * currently attached.
     */
    private View noMeesage;

    /**
     * Starts this screen from any context; it needs no extras.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,RemindMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("消息提醒", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);

        TextView tv = getRightView();
        tv.setText("提醒设置");
        tv.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        Drawable drawable= getResources().getDrawable(R.mipmap.ic_mes_setting);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tv.setCompoundDrawables(drawable,null,null,null);

        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setCompoundDrawablePadding(5);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindSettingActivity.actionStart(mContext);
            }
        });
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        messageAdapter = new NoticeMessageAdapter(mContext);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(messageAdapter);

        // Hands the presenter to the layout binding, whose presenter methods take the clicked
        // View.
        mDataBinding.setPresenter(mPresenter);
        // Lets the rows' SwipeItemLayout open and close on swipe gestures inside the RecyclerView.
        mDataBinding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(this));
        initRefresh();
        // First load asks for page 1 with isAdd false, so the response replaces the empty list.
        mPresenter.getData(page);
    }

    private void initRefresh() {
        mDataBinding.springView.setHeader(new RefreshHeaderView(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            //下拉刷新
            public void onRefresh() {
                // Restarting at page 1 with isAdd false makes setData replace the list instead
                // of appending, also after a load-more that never arrived.
                page = 1;
                isAdd = false;
                mPresenter.getData(page);
            }

            @Override
            //上拉加载更多
            public void onLoadmore() {
                if (isEnd){
                    showMessage("已经加载完全部数据了哦~");
                    finishRefresh();
                }else {
                    // isAdd must be set before the request so the response is appended; page goes
                    // up first so the request asks for the next page, unless isAdd is still set:
                    // that page never arrived and is asked again.
                    if (!isAdd) {
                        page++;
                    }
                    isAdd = true;
                    mPresenter.getData(page);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_message;
    }

    @Override
    protected RemindMessagePresenter createPresenter() {
        return new RemindMessagePresenter(mContext);
    }

    @Override
    public void setData(NoticeMessageBean messageBean) {
        // Page numbers come as values parsed with Integer.valueOf. For example, current 2 of total
        // 5 leaves isEnd false, and current 5 of 5 sets it true. A total of 0 with current 1 also
        // counts as the end.
        isEnd = Integer.valueOf(messageBean.getPage_info().getCurrent_page()) >=
                Integer.valueOf(messageBean.getPage_info().getTotal_page());

        if (isAdd){
            messageAdapter.addNotices(messageBean.getList());
        }else {
            messageAdapter.setNotices(messageBean.getList());
        }

        // Cleared after every response, so the next pull-down or first load replaces the list
        // unless another load-more sets it again.
        isAdd = false;

        // Decided on the adapter's full count after the merge. An empty appended page does not
        // show the placeholder while earlier rows remain.
        if (messageAdapter.getItemCount()==0){
            showNoMessage();
        }else {
            hideNoMessage();
        }
    }

    private void hideNoMessage() {
        mDataBinding.contentLayout.removeView(noMeesage);
    }

    private void showNoMessage() {
        // The old placeholder is removed before a new one is added, so repeated empty responses
        // leave only one on screen.
        if (messageAdapter.getItemCount() == 0) {
            mDataBinding.contentLayout.removeView(noMeesage);
            noMeesage = AppUtils.creatNoMessageDialog(mContext);
            mDataBinding.contentLayout.addView(noMeesage);
        }
    }


    @Override
    public void finishRefresh() {
        // Ends both the header refresh and the footer load animation. The presenter calls it after
        // each finished request and also when offline.
        mDataBinding.springView.onFinishFreshAndLoad();
    }

    @Override
    public void setAllisRead() {
        // Skips the items already read ("1"). Only changed rows are refreshed.
        for (int i = 0; i < messageAdapter.getNotices().size(); i++) {
            NoticeMessageBean.ListBean listBean = messageAdapter.getNotices().get(i);
            if (listBean.getIs_read().equals("1")){
                continue;
            }else {
                listBean.setIs_read("1");
                messageAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void clearAll() {
        // Called only after the server confirmed clearing; empties the adapter locally without
        // refetching, keeping a list that a later load-more can append to.
        messageAdapter.setNotices(new ArrayList<NoticeMessageBean.ListBean>());
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only over an empty list. A refresh over existing rows
        // relies on the SpringView animation alone.
        if (messageAdapter.getItemCount()==0){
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
        mPresenter.getData(page);
    }
}
