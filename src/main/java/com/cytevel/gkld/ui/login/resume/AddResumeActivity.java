/*
 * Collects the education and major for a new user's resume after phone login. Education arrives
 * through setValue and is shown in tvSelect. The major comes from SelectMajorActivity or from the
 * major adapter's filtered list and is shown in etMajor. Submit enables only when both texts are
 * non-empty, and changing the education clears the major. The chosen values build up in userBean,
 * which the presenter reads through getResumeUser before it can close the screen through
 * finishActivity.
 */
package com.cytevel.gkld.ui.login.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.adapter.MajorAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.PersonResumeBean;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.databinding.ActivityAddResumeBinding;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;

import java.util.List;

public class AddResumeActivity extends BaseActivity<ActivityAddResumeBinding, AddResumeView.view, AddResumePresenter> implements AddResumeView.view {

    private UserBean userBean;

    /**
     * Takes no extras; the screen relies on Apt already holding the logged-in user.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AddResumeActivity.class));
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("设置简历信息", DEFAULT_TITLE_TEXT_COLOR);
        openTitleLeftView(this, false);
    }

    @Override
    protected void setupStatubar() {
        setStatusBar(getResources().getColor(R.color.white), true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        // Shared watcher for etMajor: submit enables only when both the education text and the
        // major text are non-empty.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mDataBinding.tvSelect.getText().toString())
                        && !TextUtils.isEmpty(mDataBinding.etMajor.getText().toString())) {
                    mDataBinding.tvSubmit.setEnabled(true);
                    mDataBinding.tvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_ok));
                } else {
                    mDataBinding.tvSubmit.setEnabled(false);
                    mDataBinding.tvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_no));
                }
            }
        };
        mDataBinding.tvSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs the same both-filled check, then empties the major, because the major list
                // depends on the chosen education. Emptying etMajor fires its watcher, which
                // re-checks and leaves submit disabled until a new major is picked.
                if (!TextUtils.isEmpty(mDataBinding.tvSelect.getText().toString())
                        && !TextUtils.isEmpty(mDataBinding.etMajor.getText().toString())) {
                    mDataBinding.tvSubmit.setEnabled(true);
                    mDataBinding.tvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_ok));
                } else {
                    mDataBinding.tvSubmit.setEnabled(false);
                    mDataBinding.tvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.submt_bt_bg_no));
                }
                mDataBinding.etMajor.setText("");
            }
        });
        mDataBinding.etMajor.addTextChangedListener(watcher);
        // This is a fresh bean holding only the current user id plus the chosen education and
        // major, and the presenter reads it through getResumeUser. Apt's user must already be set,
        // which BindPhonePresenter does before navigating here.
        userBean = new UserBean();
        userBean.setUserinfo(new UserBean.UserinfoBean());
        userBean.setResume(new PersonResumeBean());
        userBean.getUserinfo().setUser_id(Apt.getInstance().getUserInfo().getUserinfo().getUser_id());
        majorAdapter = new MajorAdapter(mContext, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the adapter's filtered list, not the full major list, so
                // the same filtered list supplies the name, the id and the field text.
                selectMajor = majorAdapter.getFilteredMajors().get(position);
                userBean.getResume().setMajor_name(majorAdapter.getFilteredMajors().get(position).getName());
                userBean.getResume().setMajor_id(majorAdapter.getFilteredMajors().get(position).getMajor_id());
                mDataBinding.etMajor.setText(majorAdapter.getFilteredMajors().get(position).getName());
            }
        });
        mDataBinding.etMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An education of 0 is treated as not chosen yet, so the major picker cannot open
                // before setValue stores an education cid.
                if (userBean.getResume().getEducation() == 0) {
                    showMessage("请先选择学历");
                } else {
                    SelectMajorActivity.actionStart(AddResumeActivity.this, userBean.getResume().getEducation(), Constants.REQUESTMAJOR);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is checked first, so a cancelled pick leaves the stored major and the field
        // unchanged; on RESULT_OK for REQUESTMAJOR the picked MajorBean is read from the bundle
        // extra.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case Constants.REQUESTMAJOR:
                        MajorBean bean = (MajorBean) data.getSerializableExtra("bundle");
                        userBean.getResume().setMajor_id(bean.getMajor_id());
                        userBean.getResume().setMajor_name(bean.getName());
                        mDataBinding.etMajor.setText(bean.getName());
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_resume;
    }

    @Override
    protected AddResumePresenter createPresenter() {
        return new AddResumePresenter(mContext);
    }

    private MajorBean selectMajor;
    private MajorAdapter majorAdapter;
    private TextWatcher watcher;


    @Override
    public void setAutoSource(List<MajorBean> list) {
    }

    @Override
    public void showMoreMessage() {
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message handled here asks the presenter for autocomplete matches on the current
            // major text.
            mPresenter.getAutoEdit(mDataBinding.etMajor.getText().toString());
        }
    };

    @Override
    public UserBean getResumeUser() {
        return userBean;
    }

    @Override
    public void finishActivity() {
        // Lets the presenter close this screen once it is done with the resume data.
        finish();
    }

    @Override
    public void setValue(Object object, int view) {
        // The view id picks which field the object fills; only tv_education is handled. Setting
        // tvSelect's text fires its watcher, which clears any chosen major, and the category cid
        // becomes the resume's education.
        switch (view) {
            case R.id.tv_education:
                BaseDataBean.EducationCategorysBean bean = (BaseDataBean.EducationCategorysBean) object;
                mDataBinding.tvSelect.setText(bean.getName());
                userBean.getResume().setEducation(bean.getCid());
                break;
        }
    }
}
