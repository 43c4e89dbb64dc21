/*
 * Shows the job list for one exam, whose id arrives as the int extra "bundle".
 * JobListPresenter.getData(examId, flag, page) is called with flag 0 on first load and no-network
 * retry, and 1 on refresh and load-more. Results come back through setdata, which uses page, isAdd
 * and isEnd to either replace or append the adapter's list. On replace, setdata also fills the
 * header: subscribe state, related-notice button, search box and job count. The activity listens
 * for compare counts from initViews until onDestroy.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.listener.CompareCountListenr;
import com.cytevel.gkld.Utils.listener.manager.CompareCountListenerManarge;
import com.cytevel.gkld.adapter.ExamListAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.databinding.JobListBinding;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.relation_notice.RelationNoticeActivity;
import com.cytevel.gkld.view.RefreshHeaderView;

public class JobListActivity extends BaseActivity<JobListBinding, JobListView.view, JobListPresenter> implements CompareCountListenr, JobListView.view {

    private int examId;
    private ExamListAdapter listAdapter;
    private ExamListBean examListBean;
    /**
     * Page sent with each request. Refresh and a replacing setdata reset it to 1; load-more raises
     * it, and finishRefreshAndLoadMore lowers it again when that load ends without its page.
     */
    private int page = 1;
    /**
     * Set by setdata when the current page has reached the total. After that, load-more only shows
     * a message.
     */
    private boolean isEnd = false;
    /**
     * True only while a load-more is pending; it tells setdata to append instead of replace.
     */
    private boolean isAdd = false;
    private View noWifiWork;
    private Animation loadingAdnimation;

    /**
     * The exam id goes under key "bundle", which initViews reads back with a default of 0.
     */
    public static void actionStart(Context context, int examId) {
        Intent intent = new Intent(context, JobListActivity.class);
        intent.putExtra("bundle", examId);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("职位列表", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
        setRightViewText("相关公告", getResources().getColor(R.color.white));
        getRightView().setVisibility(View.GONE);
    }


    @Override
    public void setValue(int type, String value) {

    }

    @Override
    protected void setupStatubar() {


    }

    @Override
    protected void initViews() {

        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        initAppbar();
        examId = getIntent().getIntExtra("bundle", 0);
        initRefresh();

        CompareCountListenerManarge.getInstance().registerListtener(this);

        Apt.getInstance().notifyCompareCount();

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new ExamListAdapter();
        mDataBinding.recyclerView.setAdapter(listAdapter);
        mDataBinding.setPresenter(mPresenter);
        initUserInfo();


        mPresenter.getData(examId, 0, page);
    }


    private enum collspacingToolbarState {
        EXPANDE,
        COLLAPSED,
        INTERNEDIATE,
        OVERLAP,
    }


    private collspacingToolbarState state = collspacingToolbarState.EXPANDE;

    /**
     * Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0) or fully
     * collapsed. With a scroll range of 400 px, offset -200 gives OVERLAP (200 >= 140) and offset
     * -100 gives INTERNEDIATE; both disable refresh.
     */
    private void initAppbar() {
        mDataBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset == 0) {
                    //展开状态
                    mDataBinding.refreshView.setEnable(true);
                    state = collspacingToolbarState.EXPANDE;

                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mDataBinding.refreshView.setEnable(true);

                    //折叠状态
                    state = collspacingToolbarState.COLLAPSED;

                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) >= 140) {
                    mDataBinding.refreshView.setEnable(false);

                    state = collspacingToolbarState.OVERLAP;

                } else {


                    mDataBinding.refreshView.setEnable(false);
                    state = collspacingToolbarState.INTERNEDIATE;
                }
            }
        });
    }


    private void initUserInfo() {
        mPresenter.initUserInfo();


        try {
            Apt.getInstance().getUserInfo();

        } catch (Exception e) {
        }


    }

    private void initRefresh() {
        mDataBinding.refreshView.setHeader(new RefreshHeaderView(mContext));
        mDataBinding.refreshView.setFooter(new DefaultFooter(mContext));

        mDataBinding.refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isAdd false (a failed load-more leaves it set) makes
                // setdata replace the list.
                page = 1;
                isAdd = false;
                mPresenter.getData(examId, 1, page);

            }

            @Override
            public void onLoadmore() {

                // isEnd comes from the last setdata. At the end no request is sent, and the
                // spinner is finished directly, leaving page unchanged.
                if (isEnd) {
                    showMessage("已经加载完全部数据了哦~");
                    finishRefreshAndLoadMore();
                } else {
                    page++;
                    isAdd = true;
                    mPresenter.getData(examId, 1, page);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_list;
    }

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter(mContext);
    }

    @Override
    public String getSearchKey() {
        return mDataBinding.searchInput.getText().toString();
    }

    @Override
    public void setdata(ExamListBean examListBean) {
        this.examListBean = examListBean;


        if (this.examListBean.getIs_subscribe().equals("1")) {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collected);
            mDataBinding.subscribeText.setText("已关注");
        } else {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collect);
            mDataBinding.subscribeText.setText("关注");
        }


        // current_page arrives as a string and is parsed here. For example, "2" against a total of
        // 2 sets isEnd.
        if (Integer.valueOf(examListBean.getPage_info().getCurrent_page()) >= examListBean.getPage_info().getTotal_page()) {
            isEnd = true;
        } else {
            isEnd = false;
        }
        mDataBinding.setBean(examListBean);

        if (isAdd) {
            listAdapter.appendExams(examListBean.getList());
            isAdd = false;
        } else {
            // A replaced list is page 1 again, also after a search.
            page = 1;
            listAdapter.setExams(examListBean.getList());

            // The related-notice button is set up only when the list is replaced. A click opens
            // the notice page with the article id parsed from exam_info.
            if (this.examListBean.getHas_relation().equals("1")) {
                getRightView().setVisibility(View.VISIBLE);
                getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        RelationNoticeActivity.actionStart(mContext, Integer.valueOf(JobListActivity.this.examListBean.getExam_info().getArticle_id()));

                    }
                });
            } else {
                getRightView().setVisibility(View.GONE);
            }

            // The search box appears only for 60 or more jobs in total, so 59 hides it.
            if (Integer.valueOf(this.examListBean.getJob_total()) >= 60) {
                mDataBinding.searchLayout.setVisibility(View.VISIBLE);

            } else {
                mDataBinding.searchLayout.setVisibility(View.GONE);
            }
            try {
                // Count priority: a non-empty search count; otherwise the suitable-job total when
                // it is above 0 and the login id is neither empty nor "0"; otherwise the plain
                // total. For example, search count "", suitable total 12 and user "5" give "12
                // 个职位适合你". Any exception, such as a failed parse, falls back to the plain total.
                if (!TextUtils.isEmpty(this.examListBean.getSearch_job_count())) {
                    mDataBinding.countText.setText(this.examListBean.getSearch_job_count());
                    mDataBinding.countLastText.setText("个职位适合你");
                } else if (Integer.valueOf(this.examListBean.getSuit_job_total()) > 0 && !TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) && !Apt.getInstance().getLoginUserId().equals("0")) {
                    mDataBinding.countText.setText(this.examListBean.getSuit_job_total());
                    mDataBinding.countLastText.setText("个职位适合你");
                } else {
                    mDataBinding.countText.setText(this.examListBean.getJob_total());
                    mDataBinding.countLastText.setText("个职位");
                }
            } catch (Exception e) {
                mDataBinding.countText.setText(this.examListBean.getJob_total());
                mDataBinding.countLastText.setText("个职位");
            }
        }


    }

    @Override
    public int getExamId() {
        return this.examId;
    }

    @Override
    public void finishRefreshAndLoadMore() {
        // A load-more that ends without its page (failed, or offline) is taken back, so the next
        // one asks for that page again.
        if (isAdd) {
            isAdd = false;
            page--;
        }
        mDataBinding.refreshView.onFinishFreshAndLoad();


    }


    @Override
    public void notifyCompareCunt(String comprareCount) {
        mDataBinding.compareCountText.setText(comprareCount);
        // The null check covers calls that arrive before initViews has created the adapter, since
        // the listener is registered and notified first.
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        CompareCountListenerManarge.getInstance().unRegisterListener(this);
    }

    /**
     * examListBean is set only by setdata, so this and getNoticeId need a loaded page. The article
     * id is parsed from a string.
     */
    @Override
    public int getArticleId() {
        return Integer.valueOf(examListBean.getExam_info().getArticle_id());
    }

    @Override
    public void setSubscirbe() {
        // Flips the local state between "1" and "0" and redraws the icon and text to match.
        examListBean.setIs_subscribe(examListBean.getIs_subscribe().equals("1") ? "0" : "1");
        if (examListBean.getIs_subscribe().equals("1")) {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collected);
            mDataBinding.subscribeText.setText("已关注");

        } else {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collect);
            mDataBinding.subscribeText.setText("关注");
        }
    }

    @Override
    public String getIsSubScribe() {
        // Returns the state the subscription would switch to: "1" gives "0", anything else gives
        // "1". Before data is loaded it returns "".
        return examListBean == null ? "" : examListBean.getIs_subscribe().equals("1") ? "0" : "1";
    }

    @Override
    public int getNoticeId() {
        return Integer.valueOf(examListBean.getExam_info().getArticle_id());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUESTMAJOR is handled. The chosen MajorBean comes back under "bundle", and its id
        // and name are passed to the presenter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.REQUESTMAJOR:

                    MajorBean majorBean = (MajorBean) data.getSerializableExtra("bundle");
                    mPresenter.setMajorId(majorBean.getMajor_id());
                    mPresenter.setMajorName(majorBean.getName());
                    break;
            }
        }
    }

    @Override
    public void share() {
        // Does nothing until a page has been loaded.
        if (examListBean != null) {

            AppUtils.showSharePopWindow(mDataBinding.getRoot(),examListBean.getExam_info().getShare_url(),examListBean.getExam_info().getTitle(),"职位多多，机会多多，强烈推荐给小伙伴哦~", new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        }
    }


    @Override
    public void showLoading() {
        // The full-screen loader appears only while the list is empty, so refresh and load-more do
        // not cover rows that are already shown.
        if (listAdapter.getItemCount() == 0) {
            mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
            mDataBinding.loadingImage.startAnimation(loadingAdnimation);
        }
    }

    @Override
    public void hideLoading() {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        mDataBinding.loadingImage.clearAnimation();
    }

    @Override
    public void showNoNetWork() {

        // The no-network view is created once. Its retry calls getData with flag 0 and the current
        // page.
        if (noWifiWork == null) {
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.getData(examId, 0, page);
                }
            });

        }

        // Removing before adding keeps repeated calls from adding a view that already has a
        // parent, which addView rejects.
        mDataBinding.contentLayout.removeView(noWifiWork);
        mDataBinding.contentLayout.addView(noWifiWork);
    }

    @Override
    public void hideNoNetWork() {
        mDataBinding.contentLayout.removeView(noWifiWork);
    }
}
