/*
 * Drives the job search screen. getData joins the cids of the cities and exam categories held in
 * Apt into comma-separated strings and sends them, with the user id and the view's page, to
 * ApiRequests.searchJobs, passing results with code 1 to the view's setdata. The other actions
 * open area, search, resume or major pages, or show an education picker fed from base data read in
 * the constructor. educationId and majorName, set by the picker or by the view, filter the major
 * request in getAutoEdit; isSearch stays true from unLoginSearch until a search request ends.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.adapter.MajorAdapter;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.databinding.SelectEduMajorDialogBinding;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.PersonResumeActivity;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume.for_major.SelectMajorActivity;

import java.util.List;

import rx.Subscriber;

public class JobSearchPresenter extends BasePresenter<JobSearchView.view> implements JobSearchView.presenter {


    private MajorAdapter autoCompleteAdapter;
    private SelectEduMajorDialogBinding majorDialogLayoutBinding;

    private Context mContext;

    /**
     * Education cid; 0 means no education chosen yet, and chooseMajor refuses to continue while it
     * is 0.
     */
    private int educationId = 0;


    private String majorName = "";
    private int majorId = 0;


    /**
     * Set true only by unLoginSearch and cleared when a searchJobs request completes or fails;
     * read through isSearch().
     */
    private boolean isSearch = false;


    String dialogMajorName = "";
    int dialogMajorId = 0;
    int dialogEducationid = 0;
    private BaseDataBean baseDataBean;

    /**
     * Any exception while reading the stored base data (key Constants.BASRDATESNAME) is swallowed
     * and leaves baseDataBean null. chooseEdu reads this field.
     */
    public JobSearchPresenter(Context context) {
        super(context);
        try {
            baseDataBean = (BaseDataBean) SystemUtils.getObject(context, Constants.BASRDATESNAME);
        } catch (Exception e) {

        }
        this.mContext = context;
    }

    /**
     * Requests majors for the current majorName and educationId and forwards the list only when
     * the response code is 1. Completion and errors are ignored, so a failed request changes
     * nothing on screen.
     */
    public void getAutoEdit() {
        ApiRequests.getInstance().fetchMajorsByCategory(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                // The raw Subscriber hands over an Object, which is cast here; a value that is not
                // an HttpResult throws ClassCastException.
                handleAutoEditResult((HttpResult<List<MajorBean>>) o);
            }

            public void handleAutoEditResult(HttpResult<List<MajorBean>> result) {
                if (result.getCode() == 1) {
                    setAutoSource(result.getData());
                }
            }
        }, majorName, educationId);
    }


    public void setAutoSource(List<MajorBean> majors) {
    }


    @Override
    public void chooseRadarArea(View view) {
        // Started from the fragment so that the picked area returns to the fragment under request
        // code Constants.REQUESTAREA.
        RadarAreaActivity.actionStarForeResultFromFragment(getView().getFragment(), Constants.REQUESTAREA);
    }

    @Override
    public void setExamType(View view) {
        // The clicked view must be an ImageView, or the cast below throws; its icon is swapped
        // after the exam popup is requested.
        getView().showExamPop();
        ((ImageView) view).setImageResource(R.mipmap.ic_job_type_back);

    }


    @Override
    public void setCitys(List<Province.ProvinceBean.CityBean> cityBeanList) {
        // The display text is built from the cities held in Apt, not from the argument. A city is
        // skipped when its name already appears anywhere in the text built so far, so A, B, A
        // gives "A,B". getData runs even when nothing is selected.
        if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Apt.getInstance().getSelectCities().size(); i++) {
                Province.ProvinceBean.CityBean cityBean = Apt.getInstance().getSelectCities().get(i);
                if (!builder.toString().contains(cityBean.getName()))
                    builder.append(cityBean.getName() + ",");
            }
            // Drops the trailing comma that the loop leaves after the last name.
            builder.deleteCharAt(builder.length() - 1);
            getView().setCitysname(builder.toString());

        }
        getData();
    }

    @Override
    public void getData() {
        // When offline, no request is made: the no-network view, the stopped refresh, the hidden
        // loading and a toast stand in for results.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            getView().stopRefreshing();
            getView().hideLoading();
            getView().showMessage("无网络~");
        } else {
            getView().hideNoNetWork();
            String user_id = "";
            try {
                // The user id stays "" when there is no logged-in user, because any exception in
                // this chain is swallowed.
                user_id = Apt.getInstance().getUserInfo().getUserinfo().getUser_id();
            } catch (Exception e) {
            }
            getView().showLoading();


            // Arguments, in order: area cids, exam cids, user id and the view's current page.
            ApiRequests.getInstance().searchJobs(new Subscriber<HttpResult<JobSearchBean>>() {
                // onCompleted and onError both stop refreshing, hide loading and clear isSearch.
                @Override
                public void onCompleted() {
                    getView().stopRefreshing();
                    getView().hideLoading();
                    isSearch = false;
                }

                @Override
                public void onError(Throwable e) {
                    // The error itself is not shown to the user.
                    onCompleted();
                }

                @Override
                public void onNext(HttpResult<JobSearchBean> jobSearchBeanHttpResult) {
                    handleSearchResult(jobSearchBeanHttpResult);
                }

                public void handleSearchResult(HttpResult<JobSearchBean> jobSearchBeanHttpResult) {
                    // Only code 1 reaches the view. Any other code leaves the previous results on
                    // screen.
                    if (jobSearchBeanHttpResult.getCode() == 1) {
                        getView().setdata(jobSearchBeanHttpResult.getData());

                    }
                }


            }, getAreaIds(Apt.getInstance().getSelectCities()), getExamids(Apt.getInstance().getSelectExams()), user_id, getView().getPage());
        }
    }


    @Override
    public void setMajorName(String name) {
        this.majorName = name;
        // The name is stored even when there is no dialog binding to show it in.
        if (majorDialogLayoutBinding != null)
            majorDialogLayoutBinding.etMajor.setText(name);
    }

    @Override
    public void setEducation(int id) {
        this.educationId = id;
    }

    @Override
    public void search(View view) {
        SearchActivity.actionStart(view.getContext());
    }

    @Override
    public void chooseEduAndMajor(View view) {
        PersonResumeActivity.actionStart(mContext);
    }


    @Override
    public void chooseEdu(View view) {

        //创建一个选项选择器
        OptionsPickerView pvOption = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same education list given to setPicker, so the shown name
                // and the stored cid come from one entry.
                getView().setEducation(baseDataBean.getEducationCategorys().get(options1).getName());
                educationId = baseDataBean.getEducationCategorys().get(options1).getCid();
            }
        }).build();
        pvOption.setPicker(baseDataBean.getEducationCategorys());//添加学历数据
        pvOption.show();
    }

    @Override
    public void chooseMajor(View view) {

        if (educationId == 0) {
            getView().showMessage("请先选择学历");
        } else {
            SelectMajorActivity.actionStart(getView().getFragment(), educationId, Constants.REQUESTMAJOR);
        }


    }


    /**
     * Joins city cids with commas. For cids 3 and 7 the result is "3,7"; a null or empty list
     * gives "". Unlike setCitys, duplicates are kept.
     */
    public String getAreaIds(List<Province.ProvinceBean.CityBean> list) {
        String ids = "";
        if (list != null && list.size() != 0) {
            StringBuilder builder = new StringBuilder();


            for (int i = 0; list != null && i < list.size(); i++) {
                builder.append(list.get(i).getCid() + ",");
            }

            builder.deleteCharAt(builder.length() - 1);
            ids = builder.toString();

        }
        return ids;
    }

    /**
     * Same joining as getAreaIds, applied to exam categories. A null or empty list gives "".
     */
    public String getExamids(List<BaseDataBean.ExamCategorysBean> list) {
        String ids = "";
        if (list != null && list.size() != 0) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; list != null && i < list.size(); i++)
                builder.append(list.get(i).getCid() + ",");

            builder.deleteCharAt(builder.length() - 1);

            ids = builder.toString();

        }


        return ids;
    }


    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    @Override
    public void unLoginSearch(View view) {

        // Resetting the view to page 1 before fetching makes a new search start from the first
        // page.
        isSearch = true;
        getView().setPage(1);
        getData();
    }


    public void setDialogMajorName(String majorName) {
        this.dialogMajorName = majorName;
        if (majorDialogLayoutBinding != null)
            majorDialogLayoutBinding.etMajor.setText(majorName);


    }

    public void setDialogMajorId(int dialogMajorId) {
        this.dialogMajorId = dialogMajorId;
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * On code 1 the base data is stored in Apt and handed to the view's setExam. This presenter's
     * baseDataBean field is not updated, and errors are ignored.
     */
    public void getBaseData() {

        ApiRequests.getInstance().fetchBaseData(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleBaseDataResult((HttpResult<BaseDataBean>) o);
            }

            public void handleBaseDataResult(HttpResult<BaseDataBean> baseDataBeanHttpResult) {
                if (baseDataBeanHttpResult.getCode() == 1) {
                    Apt.getInstance().setBaseData(baseDataBeanHttpResult.getData());
                    getView().setExam(baseDataBeanHttpResult.getData());
                }
            }


        });

    }


}
