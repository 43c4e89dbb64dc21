/*
 * Presenter for the resume form. It fills the form's option pickers from cached base data, fetches
 * major suggestions, and submits the resume. The base data is read once in the constructor from
 * the object stored under Constants.BASRDATESNAME, and every single-level picker draws its options
 * from it. Each picked value goes back to the view through setValue, tagged with a field's view
 * id. A successful save stores the returned resume on Apt's user and closes the tracked
 * activities. It then starts MainActivity.
 */
package com.cytevel.gkld.ui.login.resume;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SoftKeyBordUtils;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.PersonResumeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 简历
 */
public class AddResumePresenter extends BasePresenter<AddResumeView.view> implements AddResumeView.presenter {

    /**
     * Holds the option lists that select copies from; select dereferences it, so the cached object
     * must exist when a field is tapped.
     */
    private BaseDataBean baseDataBean;//基础数据
    private OptionsPickerView pickerView;
    private Context mContext;
    /**
     * Set by select and read only when the user confirms a picker, so a choice is reported against
     * the field that select was called for most recently.
     */
    private int selectID;

    public AddResumePresenter(Context context) {
        super(context);
        baseDataBean = (BaseDataBean) SystemUtils.getObject(context, Constants.BASRDATESNAME);
        mContext = context;
    }

    @Override
    public void showMoreMessage(View view) {
        getView().showMoreMessage();
    }

    @Override
    public void submit(View view) {
        UserBean user = getView().getResumeUser();
        PersonResumeBean resume = user.getResume();
        // Education 0 counts as not chosen, and an empty major name also stops the request. These
        // are the only fields checked, and the request sends just the user id, education, major id
        // and major name.
        if (resume.getEducation() == 0 || TextUtils.isEmpty(resume.getMajor_name())) {
            getView().showMessage("必填项未填写完整");
            return;
        }

        // The subscriber is raw, so onNext receives Object and casts it to the HttpResult shape it
        // expects.
        ApiRequests.getInstance().saveResume(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((HttpResult<PersonResumeBean>) o);

            }

            // Code 1 is success; any other code shows the server's message and leaves the form
            // open.
            public void handleResult(HttpResult<PersonResumeBean> o) {
                if (o.getCode() == 1) {
                    // The cached user object gets the returned resume, and that same object is
                    // handed to setUser so later reads through Apt see it.
                    Apt.getInstance().getUserInfo().setResume(o.getData());
                    Apt.getInstance().setUser(Apt.getInstance().getUserInfo());
                    // Each activity tracked in Apt.activities is finished before MainActivity
                    // starts, so those screens are gone from the back stack behind it;
                    // finishActivity is still called on this view afterwards.
                    for (Activity activity : Apt.getInstance().activities) {
                        activity.finish();
                    }
                    MainActivity.actionStart(mContext);
                    getView().finishActivity();
                } else {
                    getView().showMessage(o.getMessage());
                }
            }
        }, user.getUserinfo().getUser_id(), resume.getEducation(), resume.getMajor_id(), resume.getMajor_name());


    }

    @Override
    public void select(View v) {
        // Raw list because each field's options have a different element type; the chosen element
        // is passed to setValue unchanged.
        List list = new ArrayList();
        selectID = v.getId();
        // A view id matching none of the cases leaves the list empty, and the picker opens with no
        // options.
        switch (v.getId()) {
            case R.id.tv_base_workyear:
                list.addAll(baseDataBean.getTargetHire());
                break;
            case R.id.tv_education:
                list.addAll(baseDataBean.getEducationCategorys());
                break;
            case R.id.tv_gender:
                list.addAll(baseDataBean.getGender());
                break;
            case R.id.tv_workyear:
                list.addAll(baseDataBean.getWorkYears());
                break;
            case R.id.tv_degree:
                list.addAll(baseDataBean.getDegreeCategorys());
                break;
            case R.id.tv_politial:
                list.addAll(baseDataBean.getPoliticsFace());
                break;
        }
        initSelectPopup(v, list);

    }

    @Override
    public void areaSelect(View view) {
        // Province and city data come from the cached object under Constants.PROVINCEDATA, read
        // again on every call.
        final Province provinceData = (Province) SystemUtils.getObject(view.getContext(),
                Constants.PROVINCEDATA);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Only the first two levels are used. The chosen CityBean is reported under
                // tv_area, not selectID, so this picker does not disturb the single-level field
                // tracking.
                getView().setValue(provinceData.getProvince().get(options1).getCity().get(option2), R
                        .id.tv_area);

            }
        }).build();

        List<Province.ProvinceBean> province = provinceData.getProvince();
        // linked.get(i) is the city list of province i, the parallel shape setPicker needs for its
        // second level; a province with 3 cities gives linked.get(i) of size 3.
        List linked = new ArrayList();
        for (int i = 0; i < province.size(); i++) {
            List l = new ArrayList();
            List<Province.ProvinceBean.CityBean> city = province.get(i).getCity();
            l.addAll(city);
            linked.add(l);

        }

        pickerView.setPicker(province, linked);
        // The keyboard is hidden before the picker is shown so it does not cover the picker.
        SoftKeyBordUtils.HideKeyboard(view);
        pickerView.show();
    }

    /**
     * A new picker is built on every call; items is captured so the confirmed first-level index
     * maps back to the element that was shown.
     */
    private void initSelectPopup(View view, final List items) {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                getView().setValue(items.get(options1), selectID);
            }
        }).build();
        pickerView.setPicker(items);
        SoftKeyBordUtils.HideKeyboard(view);
        pickerView.show();
    }

    /**
     * Majors are requested for the category together with the resume's current education, so
     * education is sent as 0 if it is not chosen yet. Only code 1 updates the view's suggestions;
     * other codes and errors leave them as they were.
     */
    public void getAutoEdit(String category) {
        PersonResumeBean resume = getView().getResumeUser().getResume();

        ApiRequests.getInstance().fetchMajorsByCategory(new Subscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((HttpResult<List<MajorBean>>) o);
            }

            public void handleResult(HttpResult<List<MajorBean>> o) {
                if (o.getCode() == 1) {
                    getView().setAutoSource(o.getData());
                }

            }
        }, category, resume.getEducation());


    }
}
