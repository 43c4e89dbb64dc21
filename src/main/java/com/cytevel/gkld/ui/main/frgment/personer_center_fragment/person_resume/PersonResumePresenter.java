/*
 * Drives the resume editing screen: loads the signed-in user's resume into the view, fills form
 * rows from option lists picked in one shared picker, fetches major suggestions and sends the
 * edited resume to the server. The option lists come from an object fetched once in the
 * constructor through SystemUtils.getObject. Each row click stores its view id in selectID before
 * the picker opens, and the picker's listener reads that id later to know which list the chosen
 * index belongs to, so both switches must cover the same rows. The area row opens a separate
 * screen instead, and its cities come back through setCitys.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.Utils.SoftKeyBordUtils;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.PersonResumeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;

import java.util.List;

import rx.Subscriber;

public class PersonResumePresenter extends BasePresenter<PersonResumeView.view> implements PersonResumeView.presenter {

    /**
     * One picker is reused for every option row, and onClick replaces its list before each show.
     */
    private OptionsPickerView optionsPickerView;
    private Context mContext;
    private BaseDataBean baseDataBean;

    public PersonResumePresenter(Context context) {
        super(context);
        this.mContext = context;
        baseDataBean = (BaseDataBean) SystemUtils.getObject(mContext, Constants.BASRDATESNAME);
        // options1 is the index in the first column, the only column ever set, so it indexes the
        // same list that onClick passed to setPicker; for example, picking the third gender entry
        // gives options1 = 2 and sends getGender().get(2) to the view.
        optionsPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (selectID) {
                    case R.id.ll_gender:
                        getView().setValue(baseDataBean.getGender().get(options1), selectID);
                        break;
                    case R.id.ll_baseworkyear:
                        getView().setValue(baseDataBean.getTargetHire().get(options1), selectID);
                        break;
                    case R.id.ll_workyear:
                        getView().setValue(baseDataBean.getWorkYears().get(options1), selectID);
                        break;
                    case R.id.ll_degree:
                        getView().setValue(baseDataBean.getDegreeCategorys().get(options1), selectID);
                        break;
                    case R.id.ll_education:
                        getView().setValue(baseDataBean.getEducationCategorys().get(options1), selectID);
                        break;
                    case R.id.ll_politial:
                        getView().setValue(baseDataBean.getPoliticsFace().get(options1), selectID);
                        break;
                }
            }
        }).build();
    }

    // id of the row whose picker was opened last
    private int selectID;

    @Override
    public void onClick(View v) {
        // Stored before the picker opens, because the selection callback built in the constructor
        // has no other way to know which row it serves.
        selectID = v.getId();
        // Closes the soft keyboard, which may still be up from a text field, before a picker or
        // another screen appears.
        SoftKeyBordUtils.HideKeyboard(v);
        switch (selectID) {
            case R.id.ll_gender:
                optionsPickerView.setPicker(baseDataBean.getGender());
                break;
            case R.id.ll_baseworkyear:
                optionsPickerView.setPicker(baseDataBean.getTargetHire());
                break;
            case R.id.ll_workyear:
                optionsPickerView.setPicker(baseDataBean.getWorkYears());
                break;
            case R.id.ll_degree:
                optionsPickerView.setPicker(baseDataBean.getDegreeCategorys());
                break;
            case R.id.ll_education:
                optionsPickerView.setPicker(baseDataBean.getEducationCategorys());
                break;
            case R.id.ll_politial:
                optionsPickerView.setPicker(baseDataBean.getPoliticsFace());
                break;
            case R.id.ll_area:
                // the area is chosen on its own screen, not in the options picker
                RadarAreaActivity.actionStarForeResult((Activity) mContext, 1);
                return;
        }
        optionsPickerView.show();

    }

    @Override
    public void getPersonResum() {
        // With no connection, it shows the offline state and clears the spinner without sending
        // any request.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            // Stays "0" if reading the user id throws for any reason, and the request is still
            // sent with that id.
            String userId = "0";
            try {
                userId = Apt.getInstance().getUserInfo().getUserinfo().getUser_id();
            } catch (Exception ignored) {
            }
            getView().showLoading();
            // The raw Subscriber gets an untyped object, so onNext casts it to the resume result;
            // the spinner is cleared on either completion or error.
            ApiRequests.getInstance().fetchResumeById(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleResult((HttpResult<PersonResumeBean>) o);
                }

                @Override
                public void onCompleted() {
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideLoading();
                
                }


                public void handleResult(HttpResult<PersonResumeBean> result) {
                    // Only code 1 puts the resume on screen, and any other code leaves the form as
                    // it was.
                    if (result.getCode() == 1) {
                        getView().setData(result.getData());
                    } 

                }
            }, userId);
        }
    }

    /**
     * Cities picked on the area screen reach the view under the area row id, the same setValue
     * path the picker rows use.
     */
    public void setCitys(List<Province.ProvinceBean.CityBean> cities) {
        getView().setValue(cities, R.id.ll_area);
    }


    @Override
    public void submit(View view) {
        // The form read back here is the same object that gets cached on the user info once the
        // server accepts it.
        final PersonResumeBean personResume = getView().getPersonResum();
        ApiRequests.getInstance().updateResume(new ResultSubscriber<String>(mContext, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The cached resume is replaced and the user is saved through setUser before the
                // screen closes.
                Apt.getInstance().getUserInfo().setResume(personResume);
                Apt.getInstance().setUser(Apt.getInstance().getUserInfo());
                getView().finishActivity();
            }

            @Override
            public void onComplete() {
            }
        }), personResume.getUser_id(),
                personResume.getEducation(),
                personResume.getMajor_id(),
                personResume.getMajor_name(),
                personResume.getArea_ids(),
                personResume.getDegree(),
                personResume.getPolitics_face(),
                personResume.getWork_years(),
                TextUtils.isEmpty(personResume.getTarget_hire())?0:Integer.valueOf(personResume.getTarget_hire()),
                personResume.getGender());

    }

    /**
     * Looks up majors that match the typed text within the education level now set on the form,
     * and hands them to the view as suggestions; only result code 1 updates them.
     */
    public void getAutoEdit(String original) {
        PersonResumeBean personResume = getView().getPersonResum();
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

            public void handleResult(HttpResult<List<MajorBean>> result) {
                if (result.getCode() == 1) {
                    getView().setAutoSource(result.getData());
                }
            }
        }, original, personResume.getEducation());
    }
}
