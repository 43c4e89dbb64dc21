/*
 * Shows the exam categories as a list and lets the user pick which ones to be reminded about. On
 * creation it fills the list adapter, exposes the presenter to the layout's data binding and asks
 * the presenter for the saved settings. The presenter later calls setData to tick the saved
 * categories, reads the adapter's list through getAdapterList when submitting, and closes the
 * screen through finishActivity.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.LoadingUtils;
import com.cytevel.gkld.adapter.ExamCategoryAdapter2;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.RemindSetBean;
import com.cytevel.gkld.databinding.ActivityRemindSettingBinding;

import java.util.List;

public class RemindSettingActivity extends BaseActivity<ActivityRemindSettingBinding, RemindSettingView.view,
        RemindSettingPresenter> implements RemindSettingView.view {

    /**
     * Holds the category list; its items carry the selected flags that the presenter reads back on
     * submit.
     */
    private ExamCategoryAdapter2 examAdapter;
    private View loadingView;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RemindSettingActivity.class));
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("提醒设置", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {
    }

    @Override
    protected void initViews() {
        examAdapter = new ExamCategoryAdapter2(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(examAdapter);

        mDataBinding.setPresenter(mPresenter);
        // The adapter must exist before this call, because showLoading and setData both read it.
        mPresenter.getRemindSet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_setting;
    }

    @Override
    protected RemindSettingPresenter createPresenter() {
        return new RemindSettingPresenter(mContext);
    }

    @Override
    public void setData(RemindSetBean bean) {
        // mark every category whose id is in the saved remind settings as selected
        for (int i = 0; i < bean.getRemind_set().size(); i++) {
            for (int i1 = 0; i1 < examAdapter.getItemCount(); i1++) {
                BaseDataBean.ExamCategorysBean category = examAdapter.getCategories().get(i1);
                if (category.getCid() == Integer.valueOf(bean.getRemind_set().get(i))) {
                    category.setSelected(true);
                    examAdapter.notifyItemChanged(i1);
                }
            }
        }
    }

    @Override
    public void getData() {
        // Runs the same fetch as initViews.
        mPresenter.getRemindSet();
    }

    @Override
    public List<BaseDataBean.ExamCategorysBean> getAdapterList() {
        return examAdapter.getCategories();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        // The overlay is added only while the list is empty, so a reload over existing items shows
        // no spinner.
        if (examAdapter.getItemCount() == 0) {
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
