/*
 * Shows one job's details and lets the user follow it, toggle an intention flag, share it, and add
 * it to or remove it from a comparison list held by Apt. The id and name come from intent extras.
 * initViews registers this screen as a compare-count listener, starts the fetch and binds the
 * presenter to the layout. setData fills two adapters and the binding, then sets the follow and
 * comparison buttons. notifyCompareCunt recomputes the comparison button whenever the shared count
 * changes. The toggle methods flip "0"/"1" flags on the kept bean and update the UI locally.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.listener.CompareCountListenr;
import com.cytevel.gkld.Utils.listener.manager.CompareCountListenerManarge;
import com.cytevel.gkld.adapter.FormatJobAdapter;
import com.cytevel.gkld.adapter.JobDescAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.bean.UserCompeleteBean;
import com.cytevel.gkld.databinding.JobDetailBinding;

import java.util.List;

public class JobDetailActivity extends BaseActivity<JobDetailBinding, JobDetailView.view, JobDetailPresenter> implements CompareCountListenr, JobDetailView.view {

    private JobDescAdapter detailRecyclerAdapter;
    private FormatJobAdapter detailDataItemAdapter;
    /**
     * Stays 0 when the intent carries no "bundle" int.
     */
    private int jobId = 0;
    private String jobName = "";
    private JobDetailBean jobDetailBean;
    private Animation loadingAdnimation;//加载动画
    private View noWifiWork;//没有网络连接，提供重新连接功能

    /**
     * The id goes under "bundle" and the name under "jobname"; initViews and
     * initFieldBeforeMethods read them back with those same keys.
     */
    public static void actionStart(Context context, int jobId, String jobName) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("bundle", jobId);
        intent.putExtra("jobname", jobName);
        context.startActivity(intent);
    }


    @Override
    protected void setupTitle() {

    }

    /**
     * setupStatubar shows jobName as the title, so it has to be read here before that runs.
     */
    @Override
    protected void initFieldBeforeMethods() {
        super.initFieldBeforeMethods();
        jobName = getIntent().getStringExtra("jobname");

    }

    @Override
    protected void setupStatubar() {
        setTextTitleView(jobName, getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void initViews() {
        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        // Registration comes before asking Apt to notify, so this screen can receive the current
        // count; until setData runs, jobDetailBean is null and notifyCompareCunt only updates the
        // count text.
        CompareCountListenerManarge.getInstance().registerListtener(this);
        Apt.getInstance().notifyCompareCount();

        jobId = getIntent().getIntExtra("bundle", 0);
        // The rating bar is display only; its value comes from setData and later from
        // setUserCompeleteData.
        mDataBinding.ratingBar.setClickable(false);
        detailRecyclerAdapter = new JobDescAdapter(mContext);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(detailRecyclerAdapter);

        detailDataItemAdapter = new FormatJobAdapter(mContext);
        mDataBinding.dataRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.dataRecycler.setAdapter(detailDataItemAdapter);

        mPresenter.getData(jobId);
        // Binding the presenter lets layout click handlers call it, for example the follow, share
        // and comparison actions.
        mDataBinding.setPresenter(mPresenter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    protected JobDetailPresenter createPresenter() {
        return new JobDetailPresenter(mContext);
    }


    @Override
    public void setData(JobDetailBean jobDetailBean) {
        // The bean is kept because getIntention, refreshAlldata, getIsSubScribe, setSubscirbe and
        // share all read it later.
        this.jobDetailBean = jobDetailBean;

        detailRecyclerAdapter.setJobs(jobDetailBean.getFormat_job());
        detailDataItemAdapter.setJobs(jobDetailBean.getJob_data_fields());
        mDataBinding.setBean(jobDetailBean);
        // The star value must be a numeric string, since Float.valueOf throws
        // NumberFormatException on anything else.
        mDataBinding.ratingBar.setStar(Float.valueOf(jobDetailBean.getInfo().getStar()));
        // Only "1" counts as followed; any other value shows the unfollowed icon and label.
        if (this.jobDetailBean.getInfo().getIs_subscribe().equals("1")) {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collected);
            mDataBinding.subscribeText.setText("已关注");
        } else {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collect);
            mDataBinding.subscribeText.setText("关注");
        }
        // canAdd stays true unless an entry in Apt's list has the same job id as this bean. For
        // example, entries "12" and "40" with this job "40" give false. The loop does not stop
        // early, so duplicate entries give the same result.
        boolean canAdd = true;
        List<ExamListBean.ListBean> compareJobs = Apt.getInstance().getCompareJobs();//获取对比职位列表

        for (ExamListBean.ListBean listBean : compareJobs) {
            if (listBean.getJob_id().equals(this.jobDetailBean.getInfo().getJob_id())) {
                canAdd = false;
            }
        }

        if (canAdd) {
            mDataBinding.addContrastText.setText("加入职位对比");
            mDataBinding.addContrastText.setEnabled(true);
            mDataBinding.addContrastText.setBackgroundResource(R.drawable.red_stroke_rec_bigradius_bg);
            mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.red_textcolor));
        } else {
            mDataBinding.addContrastText.setText("已加入职位对比");
            mDataBinding.addContrastText.setEnabled(true);
            mDataBinding.addContrastText.setBackgroundResource(R.drawable.gray_rec_bigradius_stroke);
            mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.gray_textcolor));
            mDataBinding.addContrastText.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * This is the launcher's int turned into a string (57 gives "57"), not the id inside the bean;
     * it is the key used to add and remove comparison entries.
     */
    @Override
    public String getJobId() {
        return jobId + "";
    }

    /**
     * Scans the formatted fields for the entry named "职位名称" and returns its value. When several
     * match, the last one wins, and "" comes back when none match. It needs setData to have bound
     * a bean first.
     */
    @Override
    public String getJobName() {
        String jobName = "";

        for (int i = 0; i < mDataBinding.getBean().getFormat_job().size(); i++) {
            if (mDataBinding.getBean().getFormat_job().get(i).getName().equals("职位名称")) {
                jobName = mDataBinding.getBean().getFormat_job().get(i).getValue();
            }
        }

        return jobName;
    }

    /**
     * The count label is always updated, but the button is restyled only once details have loaded,
     * using the same id match as setData.
     */
    @Override
    public void notifyCompareCunt(String countStr) {
        mDataBinding.countText.setText(countStr);
        if (jobDetailBean != null) {
            boolean canAdd = true;
            List<ExamListBean.ListBean> compareJobs = Apt.getInstance().getCompareJobs();//获取对比职位列表

            for (ExamListBean.ListBean listBean : compareJobs) {
                if (listBean.getJob_id().equals(this.jobDetailBean.getInfo().getJob_id())) {
                    canAdd = false;
                }
            }

            if (canAdd) {
                mDataBinding.addContrastText.setText("加入职位对比");
                mDataBinding.addContrastText.setBackgroundResource(R.drawable.red_stroke_rec_bigradius_bg);
                mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.red_textcolor));
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_job_contrast);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // intrinsic size is set first.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                mDataBinding.addContrastText.setCompoundDrawables(drawable,null,null,null);
            } else {
                mDataBinding.addContrastText.setText("已加入职位对比");
                mDataBinding.addContrastText.setBackgroundResource(R.drawable.gray_rec_bigradius_stroke);
                mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.gray_textcolor));
                mDataBinding.addContrastText.setCompoundDrawables(null, null, null, null);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling notifyCompareCunt on a destroyed screen.
        CompareCountListenerManarge.getInstance().unRegisterListener(this);
    }

    @Override
    public int getIntention() {
        // Inverts the flag as an int: "1" gives 0 and anything else gives 1; jobDetailBean must
        // already be set.
        return jobDetailBean.getInfo().getIs_intention().equals("1") ? 0 : 1;
    }

    @Override
    public void setUserCompeleteData(UserCompeleteBean userCompeleteBean) {
        mDataBinding.setUserBean(userCompeleteBean);

        mDataBinding.ratingBar.setStar(Float.valueOf(userCompeleteBean.getCompete_score()));
    }

    @Override
    public void refreshAlldata() {
        // The count moves opposite to the current flag before the flag flips. For example, flag
        // "1" with count "8" becomes count "7" and flag "0". The count must be a decimal integer
        // string.
        if (jobDetailBean.getInfo().getIs_intention().equals("1")) {
            jobDetailBean.getInfo().setIntention_count(String.valueOf(Integer.valueOf(jobDetailBean.getInfo().getIntention_count()) - 1));
        } else {
            jobDetailBean.getInfo().setIntention_count(String.valueOf(Integer.valueOf(jobDetailBean.getInfo().getIntention_count()) + 1));
        }
        jobDetailBean.getInfo().setIs_intention(jobDetailBean.getInfo().getIs_intention().equals("1") ? "0" : "1");
        // Re-setting the same bean makes the binding redraw the changed count and flag.
        mDataBinding.setBean(jobDetailBean);
    }

    @Override
    public String getIsSubScribe() {
        // Returns "" before details load; otherwise it returns the inverse of the current flag:
        // "1" gives "0", and anything else gives "1".
        if (jobDetailBean == null) {
            return "";
        } else {
            return jobDetailBean.getInfo().getIs_subscribe().equals("1") ? "0" : "1";
        }

    }

    @Override
    public void setSubscirbe() {
        // The flag is flipped locally first, and the icon and label below are then chosen from the
        // new value.
        jobDetailBean.getInfo().setIs_subscribe(jobDetailBean.getInfo().getIs_subscribe().equals("1") ? "0" : "1");
        if (jobDetailBean.getInfo().getIs_subscribe().equals("1")) {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collected);
            mDataBinding.subscribeText.setText("已关注");
        } else {
            mDataBinding.subscribeIcon.setImageResource(R.mipmap.ic_collect);
            mDataBinding.subscribeText.setText("关注");
        }
    }

    @Override
    public void share() {
        // Does nothing until details have loaded, since the share text comes from the bean.
        if (jobDetailBean != null) {
            AppUtils.showSharePopWindow(mDataBinding.getRoot(), jobDetailBean.getInfo().getShare_url(), "强烈推荐职位：" + jobDetailBean.getInfo().getPosition(), "\"" + jobDetailBean.getInfo().getExam_title() + "\"招聘牛人，快来看看有什么职位适合你的吧~", new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

    }

    @Override
    public void setTvaddContrast() {
        // The current state is read from the button's label, so this text must match the labels
        // set in setData and notifyCompareCunt exactly.
        if (mDataBinding.addContrastText.getText().equals("已加入职位对比")) {
            //删除
            Apt.getInstance().removeCompareJobById(getJobId());
            mDataBinding.addContrastText.setText("加入职位对比");
            mDataBinding.addContrastText.setBackgroundResource(R.drawable.red_stroke_rec_bigradius_bg);
            mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.red_textcolor));
            mDataBinding.addContrastText.setCompoundDrawables(getResources().getDrawable(R.mipmap.ic_job_contrast), null, null, null);
        } else {
            // The comparison entry carries only the id and the name scraped from the formatted
            // fields.
            ExamListBean.ListBean listBean = new ExamListBean.ListBean();
            listBean.setJob_id(getJobId());
            listBean.setPosition(getJobName());

            // The label changes only when Apt accepts the entry; on refusal the button keeps its
            // "add" state.
            boolean isadd = Apt.getInstance().addCompareJob(listBean);
            if (isadd) {
                mDataBinding.addContrastText.setText("已加入职位对比");
                mDataBinding.addContrastText.setBackgroundResource(R.drawable.gray_rec_bigradius_stroke);
                mDataBinding.addContrastText.setTextColor(getResources().getColor(R.color.gray_textcolor));
                mDataBinding.addContrastText.setCompoundDrawables(null, null, null, null);
            }


        }
    }

    @Override
    public void showLoading() {
        mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
        mDataBinding.loadingImage.startAnimation(loadingAdnimation);
    }

    @Override
    public void hideLoading() {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        mDataBinding.loadingImage.clearAnimation();
    }

    @Override
    public void showNoNetWork() {
        // The retry view is built once and reused on later calls.
        if (noWifiWork == null) {
            noWifiWork = AppUtils.creatNoWifyDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry repeats the fetch with the same job id.
                    mPresenter.getData(jobId);
                }
            });
        }
        // Removing first keeps repeated calls from adding a view that already has a parent, which
        // addView rejects with IllegalStateException.
        mDataBinding.rootLayout.removeView(noWifiWork);
        mDataBinding.rootLayout.addView(noWifiWork);
    }

    @Override
    public void hideNoNetWork() {
        mDataBinding.rootLayout.removeView(noWifiWork);
    }
}
