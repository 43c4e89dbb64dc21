/*
 * Edits the user's resume and shows how complete it is. initViews registers for selection
 * callbacks, wires the major field and asks the presenter for the saved resume. setData fills the
 * text fields, attaches one shared watcher to all eight fields and computes completeness. Later
 * choices arrive through setValue, keyed by the tapped row's id, or through onActivityResult for
 * the city picker (request 1) and major picker (request 3). Both write into personResumeBean,
 * which getPersonResum returns to the presenter. Completeness is recomputed from the bean whenever
 * a watched field's text changes.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume;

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
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonResumeActivity extends BaseActivity<ActivityPersonResumeBinding, PersonResumeView.view, PersonResumePresenter> implements DataListenr, PersonResumeView.view {


    /**
     * Its click handler copies the tapped major into the bean and the major field. notifyCitys
     * refreshes it.
     */
    private MajorAdapter autoCompeleteAdapter;
    /**
     * Starts empty. setData replaces it with the loaded bean, so every later selection writes into
     * the loaded object.
     */
    private PersonResumeBean personResumeBean = new PersonResumeBean();
    private Animation loadingAdnimation;
    boolean isFirst = true;
    private MajorBean selectMajor = new MajorBean();
    // 根据专业输入框的内容请求联想数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the major field's text when the message is handled, not when it was sent, so
            // it queries the latest input.
            mPresenter.getAutoEdit(mDataBinding.majorView.getText().toString());
        }
    };

    /**
     * Starts the screen with a plain intent and no extras. The resume itself is loaded through the
     * presenter.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PersonResumeActivity.class));
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("个人简历", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        loadingAdnimation = AppUtils.getLoadingAdnimation(mContext);
        // Registration lets ListenerManarge call notifyCitys and notifyExam on this activity.
        // onDestroy removes it.
        ListenerManarge.getInstance().registerListtener(this);
        // Binds the presenter into the layout so binding expressions in the layout can call it.
        mDataBinding.setPresenter(mPresenter);
        autoCompeleteAdapter = new MajorAdapter(mContext, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is looked up in getFilteredMajors, the list the adapter currently
                // shows, so the tapped row maps to the right major.
                MajorBean major = autoCompeleteAdapter.getFilteredMajors().get(position);
                selectMajor = major;
                personResumeBean.setMajor_name(major.getName());
                personResumeBean.setMajor_id(major.getMajor_id());
                mDataBinding.majorView.setText(major.getName());
            }
        });
        mDataBinding.educationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isFirst) {
                    personResumeBean.setMajor_name("");
                    personResumeBean.setMajor_id(0);
                    isFirst = false;
                }
            }
        });
        mDataBinding.majorView.setOnClickListener(view -> {
            // Education 0 means none is chosen yet. The major picker is given the education, so it
            // is blocked until one is set.
            if (personResumeBean.getEducation() == 0) {
                showMessage("请先选择学历");
                return;
            } else {

                // Request code 3 is matched by the major case in onActivityResult.
                SelectMajorActivity.actionStart(PersonResumeActivity.this, personResumeBean.getEducation(), 3);
            }
        });

        mPresenter.getPersonResum();


    }

    /**
     * 计算简历完善度
     */
    private void caculateResumePerscent() {
        // Eight checks each add 0.125. For example, five filled items give 0.625, and the text
        // reads "简历完整度：62.5%". Because the value is a double, all eight give "100.0%" and none
        // give "0.0%".
        double completeness = 0;
        //共八项，每项占比为1/8=0.125，计算方式：已填写的项数除以总项数
        if (personResumeBean.getEducation() != 0) {
            completeness = completeness + 0.125;
        }
        if (!TextUtils.isEmpty(personResumeBean.getMajor_name())) {
            completeness = completeness + 0.125;
        }
        if (!TextUtils.isEmpty(personResumeBean.getArea_ids())) {
            completeness = completeness + 0.125;
        }
        if (personResumeBean.getGender() != 0) {
            completeness = completeness + 0.125;
        }
        if (personResumeBean.getDegree() != 0) {
            completeness = completeness + 0.125;
        }
        if (personResumeBean.getPolitics_face() != 0) {
            completeness = completeness + 0.125;
        }
        // Work years treat -1 as unset, unlike the other numeric items, so a value of 0 counts as
        // filled.
        if (personResumeBean.getWork_years() != -1) {
            completeness = completeness + 0.125;
        }
        // target_hire is a string, and both an empty value and "0" count as unset.
        if (!TextUtils.isEmpty(personResumeBean.getTarget_hire()) && !personResumeBean.getTarget_hire().equals("0")) {
            completeness = completeness + 0.125;
        }
        mDataBinding.resumePercentView.setText("简历完整度：" + completeness * 100 + "%");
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
    public PersonResumeBean getPersonResum() {
        return personResumeBean;
    }

    @Override
    public void setValue(Object data, int id) {
        // id is the layout id of the row whose choice is delivered, and the runtime type of data
        // depends on it. Ids not listed are ignored.
        switch (id) {
            case R.id.ll_area: {

                List<Province.ProvinceBean.CityBean> datas = (List<Province.ProvinceBean.CityBean>) data;
                StringBuilder area = new StringBuilder();
                StringBuilder area_ids = new StringBuilder();

                // Builds comma-joined names and ids. For example, cities A (cid 3) and B (cid 7)
                // give "A,B," and "3,7,", and the trailing commas are removed next.
                for (int i = 0; i < datas.size(); i++) {
                    area.append(datas.get(i).getName() + ",");
                    area_ids.append(datas.get(i).getCid() + ",");
                }
                // Needs at least one city: with an empty list the length is 0 and deleteCharAt(-1)
                // throws.
                area.deleteCharAt(area.length() - 1);
                area_ids.deleteCharAt(area_ids.length() - 1);


                // Only the ids are stored. The names are shown here, and setData rebuilds them
                // from the ids through getAreaName.
                personResumeBean.setArea_ids(area_ids.toString());


                mDataBinding.areaView.setText(area.toString());
            }
            break;
            case R.id.ll_baseworkyear: {
                BaseDataBean.TargetHireBean datas = (BaseDataBean.TargetHireBean) data;
                // Stored as the decimal string of the cid, the same form setData parses back with
                // parseInt.
                personResumeBean.setTarget_hire(String.valueOf(datas.getCid()));
                mDataBinding.baseWorkyearView.setText(datas.getName());

            }
            break;
            case R.id.ll_degree: {
                BaseDataBean.DegreeCategorysBean datas = (BaseDataBean.DegreeCategorysBean) data;
                personResumeBean.setDegree(datas.getCid());
                mDataBinding.degreeView.setText(datas.getName());
            }
            break;
            case R.id.ll_education: {
                BaseDataBean.EducationCategorysBean datas = (BaseDataBean.EducationCategorysBean) data;
                personResumeBean.setEducation(datas.getCid());
                // Majors depend on education, so changing it clears the stored major and the major
                // field. Clearing that text also fires the completeness watcher.
                personResumeBean.setMajor_id(0);
                personResumeBean.setMajor_name("");
                mDataBinding.educationView.setText(datas.getName());
                mDataBinding.majorView.setText("");
            }
            break;
            case R.id.ll_gender: {
                BaseDataBean.GenderBean datas = (BaseDataBean.GenderBean) data;
                personResumeBean.setGender(datas.getCid());
                mDataBinding.genderView.setText(datas.getName());
            }
            break;
            case R.id.ll_politial: {
                BaseDataBean.PoliticsFaceBean datas = (BaseDataBean.PoliticsFaceBean) data;
                personResumeBean.setPolitics_face(datas.getCid());
                mDataBinding.politicalView.setText(datas.getName());
            }
            break;
            case R.id.ll_workyear: {

                BaseDataBean.WorkYearsBean datas = (BaseDataBean.WorkYearsBean) data;
                personResumeBean.setWork_years(datas.getCid());
                mDataBinding.workyearView.setText(datas.getName());

            }
            break;
            default:
                break;
        }
    }


    @Override
    public void setData(PersonResumeBean data) {
        // Replaces the bean built so far. Later selections and getPersonResum use this loaded
        // object.
        personResumeBean = data;

        // Fields are filled in order. An exception, for example parseInt on a non-numeric
        // target_hire, skips every field after it; an empty one is unset, as 0.
        try {
            mDataBinding.majorView.setText(data.getMajor_name());
            // Any lookup result containing the "请选择" prompt is shown as an empty field instead.
            mDataBinding.genderView.setText(BaseDataUtils.getGenderName(data.getGender()).contains("请选择") ?
                    "" : BaseDataUtils.getGenderName(data.getGender()));
            mDataBinding.educationView.setText(BaseDataUtils.getEducationName(data.getEducation()).contains("请选择") ?
                    "" : BaseDataUtils.getEducationName(data.getEducation()));
            mDataBinding.areaView.setText(BaseDataUtils.getAreaName(data.getArea_ids()).contains("请选择") ?
                    "" : BaseDataUtils.getAreaName(data.getArea_ids()));
            mDataBinding.politicalView.setText(BaseDataUtils.getPolitialName(data.getPolitics_face()).contains("请选择") ?
                    "" : BaseDataUtils.getPolitialName(data.getPolitics_face()));
            mDataBinding.workyearView.setText(BaseDataUtils.getWorkYearName(data.getWork_years()).contains("请选择") ?
                    "" : BaseDataUtils.getWorkYearName(data.getWork_years()));
            int targetHire = TextUtils.isEmpty(data.getTarget_hire()) ? 0 : Integer.parseInt(data.getTarget_hire());
            mDataBinding.baseWorkyearView.setText(BaseDataUtils.getTargetHireName(targetHire).contains("请选择") ?
                    "" : BaseDataUtils.getTargetHireName(targetHire));
            mDataBinding.degreeView.setText(BaseDataUtils.getDegreeName(data.getDegree()).contains("请选择") ?
                    "" : BaseDataUtils.getDegreeName(data.getDegree()));

        } catch (Exception e) {
        }

        // Attached after the fields are filled, so the initial setText calls do not each trigger a
        // recomputation. The single call at the end covers them.
        TextWatcher myTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //每个字段变化都需要重新计算简历完善度

                caculateResumePerscent();
                // Clearing the prompt text fires this watcher again with empty text. That pass
                // recomputes once more and stops, because empty text has no prompt.
                if (s.toString().contains("请选择")) {
                    s.clear();
                }

            }
        };
        mDataBinding.educationView.addTextChangedListener(myTextWatcher);
        mDataBinding.majorView.addTextChangedListener(myTextWatcher);
        mDataBinding.areaView.addTextChangedListener(myTextWatcher);
        mDataBinding.genderView.addTextChangedListener(myTextWatcher);
        mDataBinding.degreeView.addTextChangedListener(myTextWatcher);
        mDataBinding.politicalView.addTextChangedListener(myTextWatcher);
        mDataBinding.workyearView.addTextChangedListener(myTextWatcher);
        mDataBinding.baseWorkyearView.addTextChangedListener(myTextWatcher);

        // Computes the initial completeness from the freshly loaded bean.
        caculateResumePerscent();
    }


    @Override
    public void setAutoSource(List<MajorBean> majors) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the bean and fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList selectCities = (ArrayList) data.getSerializableExtra("bundle");
                    // The chosen cities are stored app-wide and then broadcast. This activity is
                    // registered too, so it receives the change in notifyCitys.
                    Apt.getInstance().setSelectCities(selectCities);
                    ListenerManarge.getInstance().notifyCitys();
                    break;
                case 3:
                    MajorBean bean = (MajorBean) data.getSerializableExtra("bundle");
                    // Writes the picked major into both the bean and the field. Setting the text
                    // also triggers the completeness watcher.
                    personResumeBean.setMajor_id(bean.getMajor_id());
                    personResumeBean.setMajor_name(bean.getName());
                    mDataBinding.majorView.setText(bean.getName());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyCitys() {

        // Passes the app-wide city selection to the presenter, then redraws the major list.
        mPresenter.setCitys(Apt.getInstance().getSelectCities());


        autoCompeleteAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyExam(int cid) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the manager stops calling this activity
        // once it is destroyed.
        ListenerManarge.getInstance().unRegisterListener(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        // Shows the overlay and starts its animation. hideLoading hides it and clears the
        // animation.
        mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
        mDataBinding.ivLoading.startAnimation(loadingAdnimation);

    }


    @Override
    public void hideLoading() {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        mDataBinding.ivLoading.clearAnimation();
    }

    @Override
    public void getData() {
        super.getData();
        // Reloads the resume. setData then replaces the bean and refills every field.
        mPresenter.getPersonResum();
    }
}
