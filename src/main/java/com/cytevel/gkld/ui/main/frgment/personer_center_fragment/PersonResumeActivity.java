/*
 * Edits the user's resume. The presenter loads it and passes it to setData, and it reads the
 * working copy back through getPersonResum. Picker results come in through setValue, keyed by the
 * id of the row that was picked. A major chosen in SelectMajorActivity comes back in
 * onActivityResult under request code 3. Cities under code 1 are saved to Apt and broadcast
 * through ListenerManarge, which calls notifyCitys on every registered listener, including this
 * activity. The activity registers in initViews and unregisters in onDestroy.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.BaseDataUtils;
import com.cytevel.gkld.Utils.listener.DataListenr;
import com.cytevel.gkld.Utils.listener.RecyclerItemClickListener;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.adapter.MajorAdapter;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.PersonResumeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.ActivityPersonResumeBinding;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumePresenter;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeView;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonResumeActivity extends BaseActivity<ActivityPersonResumeBinding, PersonResumeView.view, PersonResumePresenter> implements DataListenr, PersonResumeView.view {

    /**
     * The working copy every picker writes into; setData replaces it with the loaded object.
     */
    private PersonResumeBean personResumeBean = new PersonResumeBean();
    /**
     * Lets the first educationView text change, the one from loading, keep the loaded major.
     */
    boolean isFirst = true;
    private MajorAdapter autoCompeleteAdapter;            //自动提示所用的adapter
    /**
     * Updated when an autocomplete item is clicked.
     */
    private MajorBean selectMajor = new MajorBean();
    /**
     * Created in initViews, so showLoading works only after that.
     */
    private Animation loadingAdnimation;

    /**
     * 跳转个人简历
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PersonResumeActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_resume;
    }

    @Override
    protected PersonResumePresenter createPresenter() {
        return new PersonResumePresenter(mContext);
    }

    @Override
    protected void setupTitle() { //设置标题栏

        setTextTitleView("个人简历", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);

    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        // Without this registration, the broadcast after a city pick would never reach
        // notifyCitys.
        ListenerManarge.getInstance().registerListtener(this);
        mDataBinding.setPresenter(mPresenter);

        // The position indexes the adapter's filtered list, not the full list of majors.
        autoCompeleteAdapter = new MajorAdapter(mContext, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                MajorBean major = autoCompeleteAdapter.getFilteredMajors().get(position);
                selectMajor = major;
                personResumeBean.setMajor_name(major.getName());
                personResumeBean.setMajor_id(major.getMajor_id());
                mDataBinding.majorView.setText(major.getName());
            }
        });

        mDataBinding.educationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each education change after the first one clears the major's name and id,
                // because a major is chosen under one education level. The first change comes from
                // setData filling in the loaded resume.
                if (!isFirst) {
                    personResumeBean.setMajor_name("");
                    personResumeBean.setMajor_id(0);
                }
                isFirst = false;
            }
        });
        mDataBinding.majorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Education 0 means none has been chosen yet. The major picker needs an education
                // level, and code 3 matches onActivityResult.
                if (personResumeBean.getEducation() == 0) {
                    showMessage("请先选择学历");
                } else {
                    SelectMajorActivity.actionStart(PersonResumeActivity.this, personResumeBean.getEducation(), 3);
                }
            }
        });
        mPresenter.getPersonResum();
    }

    /**
     * Any message, whatever its what, requests autocomplete suggestions for the text currently in
     * majorView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getAutoEdit(mDataBinding.majorView.getText().toString());
        }
    };

    /**
     * Returns the live object, not a copy, so the caller sees every later edit.
     */
    @Override
    public PersonResumeBean getPersonResum() {
        return personResumeBean;
    }

    /**
     * The runtime type of t depends on viewId; passing a different type than the case expects
     * throws ClassCastException.
     */
    @Override
    public void setValue(Object t, int viewId) {

        switch (viewId) {
            case R.id.ll_area:
                List<Province.ProvinceBean.CityBean> cityBeanList = (List<Province.ProvinceBean.CityBean>) t;
                StringBuilder cityNmaes = new StringBuilder();
                StringBuilder cityids = new StringBuilder();
                // Example: cities A (cid 5) and B (cid 9) build "A,B," and "5,9,"; the trailing
                // commas are then removed. The list must hold at least one city, or
                // deleteCharAt(-1) throws.
                for (int i = 0; i < cityBeanList.size(); i++) {
                    cityNmaes.append(cityBeanList.get(i).getName() + ",");
                    cityids.append(cityBeanList.get(i).getCid() + ",");
                }
                cityNmaes.deleteCharAt(cityNmaes.length() - 1);
                cityids.deleteCharAt(cityids.length() - 1);
                mDataBinding.areaView.setText(cityNmaes.toString());
                personResumeBean.setArea_ids(cityids.toString());
                break;
            case R.id.ll_baseworkyear:
                BaseDataBean.TargetHireBean hireBean = (BaseDataBean.TargetHireBean) t;
                mDataBinding.baseWorkyearView.setText(hireBean.getName());
                // Stored as the cid in string form; setData parses it back to an int.
                personResumeBean.setTarget_hire(String.valueOf(hireBean.getCid()));
                break;
            case R.id.ll_degree:
                BaseDataBean.DegreeCategorysBean degreeCategorysBean = (BaseDataBean.DegreeCategorysBean) t;
                mDataBinding.degreeView.setText(degreeCategorysBean.getName());
                personResumeBean.setDegree(degreeCategorysBean.getCid());
                break;
            case R.id.ll_education:
                BaseDataBean.EducationCategorysBean cateBean = (BaseDataBean.EducationCategorysBean) t;
                // Setting this text fires the education watcher, which clears the major once the
                // first load has passed; the major field is blanked to match.
                mDataBinding.educationView.setText(cateBean.getName());
                mDataBinding.majorView.setText("");
                personResumeBean.setEducation(cateBean.getCid());
                break;
            case R.id.ll_gender:
                BaseDataBean.GenderBean genderBean = (BaseDataBean.GenderBean) t;
                mDataBinding.genderView.setText(genderBean.getName());
                personResumeBean.setGender(genderBean.getCid());
                break;
            case R.id.ll_politial:
                BaseDataBean.PoliticsFaceBean bean = (BaseDataBean.PoliticsFaceBean) t;
                mDataBinding.politicalView.setText(bean.getName());
                personResumeBean.setPolitics_face(bean.getCid());
                break;
            case R.id.ll_workyear:
                BaseDataBean.WorkYearsBean yearsBean = (BaseDataBean.WorkYearsBean) t;
                mDataBinding.workyearView.setText(yearsBean.getName());
                personResumeBean.setWork_years(yearsBean.getCid());
                break;
        }
    }

    @Override
    public void setData(PersonResumeBean bean) {
        // Replaces the whole bean, so later picker edits go into the loaded object.
        personResumeBean = bean;

        // Set before educationView: the education text change that follows is the first one, so
        // the watcher keeps this major.
        mDataBinding.majorView.setText(personResumeBean.getMajor_name());
        mDataBinding.genderView.setText(BaseDataUtils.getGenderName(personResumeBean.getGender()));
        mDataBinding.educationView.setText(BaseDataUtils.getEducationName(personResumeBean.getEducation()));
        mDataBinding.areaView.setText(BaseDataUtils.getAreaName(personResumeBean.getArea_ids()));
        mDataBinding.politicalView.setText(BaseDataUtils.getPolitialName(personResumeBean.getPolitics_face()));
        mDataBinding.workyearView.setText(BaseDataUtils.getWorkYearName(personResumeBean.getWork_years()));
        // target_hire must be a numeric string or empty (unset, as 0), or parseInt throws
        // NumberFormatException.
        mDataBinding.baseWorkyearView.setText(BaseDataUtils.getTargetHireName(TextUtils.isEmpty(personResumeBean.getTarget_hire()) ? 0 : Integer.parseInt(personResumeBean.getTarget_hire())));
        mDataBinding.degreeView.setText(BaseDataUtils.getDegreeName(personResumeBean.getDegree()));
    }

    @Override
    public void setAutoSource(List<MajorBean> majors) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored; on RESULT_OK, data is assumed to carry "bundle".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // From the major row click.
                case 3:
                    MajorBean majorBean = (MajorBean) data.getSerializableExtra("bundle");
                    personResumeBean.setMajor_id(majorBean.getMajor_id());
                    personResumeBean.setMajor_name(majorBean.getName());
                    mDataBinding.majorView.setText(majorBean.getName());
                    break;
                // The city list is not written into the resume here; it reaches the presenter
                // through the broadcast handled by notifyCitys.
                case 1:
                    ArrayList<Province.ProvinceBean.CityBean> cityBeen = (ArrayList<Province.ProvinceBean.CityBean>) data.getSerializableExtra("bundle");

                    //保存选中的城市到全局变量
                    Apt.getInstance().setSelectCities(cityBeen);

                    //通知监听
                    ListenerManarge.getInstance().notifyCitys();
                    break;
            }

        }
    }

    /**
     * Reached through ListenerManarge for each registered listener, including this activity right
     * after a city pick.
     */
    @Override
    public void notifyCitys() {

        //修改presenter中的数据
        mPresenter.setCitys(Apt.getInstance().getSelectCities());

        autoCompeleteAdapter.notifyDataSetChanged();

    }

    @Override
    public void notifyExam(int examId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initViews so the manager drops this finished activity.
        ListenerManarge.getInstance().unRegisterListener(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Relies on loadingAdnimation having been created in initViews.
     */
    @Override
    public void showLoading() {

        mDataBinding.loadingLayout.setVisibility(View.VISIBLE);

        mDataBinding.ivLoading.startAnimation(loadingAdnimation);
    }

    @Override
    public void hideLoading() {

        mDataBinding.loadingLayout.setVisibility(View.GONE);
        mDataBinding.ivLoading.clearAnimation();
    }

    /**
     * Reloads the resume after the base class's own handling.
     */
    @Override
    public void getData() {
        super.getData();
        mPresenter.getPersonResum();
    }
}
