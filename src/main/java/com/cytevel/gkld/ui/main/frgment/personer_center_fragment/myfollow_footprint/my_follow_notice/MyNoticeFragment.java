/*
 * Shows the logged-in user's subscribed notices as a paged RecyclerView list inside a SpringView
 * with pull-to-refresh and load-more. lazyLoad runs initViews, which builds the adapter, wires the
 * pull listeners and requests the page held in page. The presenter answers through setData,
 * showLoading, hideLoading and finishRefresh. The pull listeners and setData share page, isAdd and
 * isend: these pick the page asked for, whether a response replaces or extends the list, and
 * whether load-more sends a request at all.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.my_follow_notice;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.SubscribeNoticeAdapter;
import com.cytevel.gkld.base.mvp.ui.BaseFragment;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.databinding.FragmentMyNoticeBinding;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.myfollow_footprint.MyFollowAndFootPrintActivity;
import com.cytevel.gkld.view.RefreshHeaderView;

public class MyNoticeFragment extends BaseFragment<FragmentMyNoticeBinding, MyNoticeView.view, MyNoticePresenter>
        implements MyNoticeView.view {

    private SubscribeNoticeAdapter noticeAdapter;
    private View loadingView;
    private View noNotice;
    private SubscribeListBean subscribeListBean;
    /**
     * 1-based page number: reset to 1 on refresh and incremented before each load-more request,
     * unless the page asked before never arrived.
     */
    private int page=1;
    /**
     * Set by setData once the current page reaches the total page count; while true, load-more
     * shows a message and ends the pull without sending a request.
     */
    private boolean isend=false;
    @Override
    protected void lazyLoad() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_notice;
    }

    @Override
    protected void initViews() {

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Ignores the tapped position and casts the host to MyFollowAndFootPrintActivity, so the
        // fragment must live in that activity; the host's count minus one and its position count
        // go back as strings, so a count of "5" gives "4".
        noticeAdapter = new SubscribeNoticeAdapter(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyFollowAndFootPrintActivity activity = (MyFollowAndFootPrintActivity) getActivity();
                activity.setTab(String.valueOf(Integer.valueOf(activity.getCount()) - 1),String.valueOf(Integer.valueOf(activity.getPositionCount())));
            }
        }, mContext);

        mDataBinding.recyclerView.setAdapter(noticeAdapter);

        initRefresh();
        mPresenter.getdata(page);

    }

    private void initRefresh() {

        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setHeader(new RefreshHeaderView(mContext));
        mDataBinding.springView.setListener(new SpringView.OnFreshListener() {
            // refresh: reload the first page, replacing the list even after a load-more whose
            // page never arrived
            @Override
            public void onRefresh() {
                page=1;
                isAdd=false;
                mPresenter.getdata(page);
            }

            // load more: request the next page unless the last one was reached
            @Override
            public void onLoadmore() {
                   if (isend){
                       showMessage("已经加载完全部数据了哦~");
                       // No request will call finishRefresh here, so the pull is ended directly.
                       finishRefresh();
                   }else {
                       // A page that never arrived (isAdd still set) is asked again.
                       if (!isAdd){
                           page+=1;
                       }
                       isAdd=true;
                       mPresenter.getdata(page);
                   }
            }
        });
    }


    @Override
    protected MyNoticePresenter createPresenter() {
        return new MyNoticePresenter(mContext);
    }

    @Override
    public void finishRefresh() {
        mDataBinding.springView.onFinishFreshAndLoad();
    }

    /**
     * True while a load-more response is awaited; setData clears it after appending, and onRefresh
     * clears it so the next response replaces the list. If the request for page 3 fails, page
     * stays 3 for the next load-more.
     */
    private boolean isAdd=false;
    @Override
    public void setData(SubscribeListBean bean) {
        subscribeListBean = bean;
      // Page info arrives as strings; current "2" of total "5" leaves more to load, while "5" of
      // "5", or "1" of "0" for an empty result, marks the end.
      if (Integer.valueOf(bean.getPage_info().getCurrent_page())>=Integer.valueOf(bean.getPage_info().getTotal_page())){
          isend=true;
      }else {
          isend=false;
      }
        if (isAdd){
            isAdd=false;
            noticeAdapter.appendSubscribes(bean.getList());
        }else {
            noticeAdapter.setSubscribes(bean.getList());
        }
        // The placeholder is added only when the adapter is still empty after this update, and
        // removed once it holds rows.
        if (noticeAdapter.getItemCount() == 0) showNoNotice();
        else mDataBinding.container.removeView(noNotice);
    }

    @Override
    public void showLoading() {
        // The full-screen loader is only added over an empty list; over existing rows the
        // SpringView animation is the only indicator.
        if (noticeAdapter.getItemCount() == 0) {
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

    private void showNoNotice() {
        // Removing any earlier placeholder first keeps repeated empty responses from stacking
        // placeholders in the container.
        if (noticeAdapter.getItemCount() == 0) {
            mDataBinding.container.removeView(noNotice);
            noNotice = AppUtils.creatNoFollowDialog(mContext, "暂无关注的公告哦~");
            LoadingUtils.start();
            mDataBinding.container.addView(noNotice);
        }

    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getdata(page);
    }
}
