/*
 * Lets the user pick one or more exam categories from a three-column grid and passes the picks on.
 * The presenter loads the categories and pushes them into the adapter through setExams. The submit
 * click goes through the presenter's onsubmit back to finishWithData, which saves the picks
 * globally in Apt. On a first-run launch it then opens MainActivity; otherwise it returns the list
 * to the caller as the activity result. isFirst has to be read from the intent before initViews
 * uses it to switch the header.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.adapter.ExamCategorySelectAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.databinding.ActivitySetExamTypeBinding;
import com.cytevel.gkld.ui.main.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetExamTypeActivity extends BaseActivity<ActivitySetExamTypeBinding, SetExamTypeView.view, SetExamTypePresenter> implements SetExamTypeView.view {


    private ExamCategorySelectAdapter adapter;
    /**
     * True only when started through actionStart with first=true. actionStartForResultFromFragment
     * adds no extra, so the flag falls back to false.
     */
    private boolean isFirst;

    /**
     * 跳转考试类型Activity
     *
     * @param context
     */
    public static void actionStart(Context context, boolean first) {

        Intent intent = new Intent(context, SetExamTypeActivity.class);
        // The flag travels under the key "bundle", and initFieldBeforeMethods reads it back with
        // false as the default.
        intent.putExtra("bundle", first);
        context.startActivity(intent);
    }

    @Override
    protected void initFieldBeforeMethods() {
        super.initFieldBeforeMethods();

        isFirst = getIntent().getBooleanExtra("bundle", false);
    }

    /**
     * Sets no first-run flag, so finishWithData takes the setResult branch and the selection
     * reaches the fragment's onActivityResult under requestCode.
     */
    public static void actionStartForResultFromFragment(Fragment fragment, int requestCode) {

        fragment.startActivityForResult(new Intent(fragment.getActivity(), SetExamTypeActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_exam_type;
    }

    @Override
    protected SetExamTypePresenter createPresenter() {
        return new SetExamTypePresenter(mContext);
    }

    /**
     * Gathers the categories whose selected flag is set, in adapter order. With none picked it
     * only shows a prompt and the screen stays open.
     */
    @Override
    public void finishWithData() {
        Intent intent = new Intent();
        List<BaseDataBean.ExamCategorysBean> categories = adapter.getCategories();
        List<BaseDataBean.ExamCategorysBean> selectedList = new ArrayList<>();
        for (BaseDataBean.ExamCategorysBean categoriesBean : categories) {
            if (categoriesBean.isSelected()) {
                selectedList.add(categoriesBean);
            }
        }

        // For example, three categories with none ticked give an empty list, so nothing is saved
        // and no result is set.
        if (selectedList.size() == 0) {
            showMessage("请至少选择一个考试类型");
        } else {
            // Saved before either branch, so the presenter's next getExams pre-ticks these
            // categories.
            Apt.getInstance().setSelectExams(selectedList);
            if (isFirst) {
                // A first-run launch has no caller waiting for a result, so it moves on to the
                // main screen.
                MainActivity.actionStart(mContext);
                finish();
            } else {
                // ArrayList is Serializable, so the cast holds; the caller reads the list under
                // "bundle".
                intent.putExtra("bundle", (Serializable) selectedList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("考试类型", DEFAULT_TITLE_TEXT_COLOR);
        openTitleLeftView(this, true);

    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);
    }


    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        // Three categories per row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts with no categories (so 确定 before they load only asks for one) and is filled
        // when the presenter calls setExams.
        adapter = new ExamCategorySelectAdapter(new ArrayList<BaseDataBean.ExamCategorysBean>());
        mDataBinding.recyclerView.setAdapter(adapter);
        // On first run, hides the normal title bar and shows the first-run heading and a longer
        // hint instead.
        if (isFirst) {
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.firstTitleText.setVisibility(View.VISIBLE);
            mDataBinding.hintText.setText("我们将为你推荐相关的考试和职位\n至少选择1个哦，可随时调整");
        }
        mPresenter.getExams();
    }

    @Override
    public void getData() {
        // The no-network view's reload.
        mPresenter.getExams();
    }

    /**
     * Replaces the adapter's whole list; the presenter has already marked the previously saved
     * picks as selected.
     */
    @Override
    public void setExams(List<BaseDataBean.ExamCategorysBean> examCategorys) {

        adapter.setCategories(examCategorys);
    }
}
