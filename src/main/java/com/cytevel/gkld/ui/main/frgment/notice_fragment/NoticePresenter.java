/*
 * Presenter behind the notice screen. It handles the screen's clicks for the area choice, the exam
 * type popup and search, and it loads notices. getNoticeData reads the selected cities and exams
 * from Apt, joins their cids into comma strings and calls fetchNoticesByType with the page.
 * Results go to setData, and onComplete ends the refresh and the loading. getBaseData fetches exam
 * categories, stores them in Apt and hands them to setExam, which then requests notices.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.NetWorkUtils;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.radararea.RadarAreaActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.search.SearchActivity;

import java.util.List;

import rx.Subscriber;

public class NoticePresenter extends BasePresenter<NoticeView.view>
        implements NoticeView.presenter {

    private Context mContext;

    public NoticePresenter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 选择公告雷达管理的地区
     */
    @Override
    public void chooseRadarArea(View v) {
        // The result comes back to NoticeFragment.onActivityResult under REQUESTAREA.
        RadarAreaActivity.actionStarForeResultFromFragment(getView().getFragment(), Constants.REQUESTAREA);
    }

    @Override
    public void setExamType(View view) {
        ((ImageView) view).setImageResource(R.mipmap.ic_job_type_back);
        getView().showExamPop();
    }

    @Override
    public void search(View view) {
        SearchActivity.actionStart(view.getContext());
    }

    /*
     * 设置已选城市名并获取公告
     */
    @Override
    public void setCitys(List<Province.ProvinceBean.CityBean> citys, int page) {
        // The city list is read from Apt, not from the citys argument. Names are joined without
        // repeats and the trailing comma is cut, as in the fragment's initCityName.
        if (Apt.getInstance().getSelectCities() != null && Apt.getInstance().getSelectCities().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Apt.getInstance().getSelectCities().size(); i++) {
                Province.ProvinceBean.CityBean bean = Apt.getInstance().getSelectCities().get(i);
                if (!(builder.toString()).contains(bean.getName()))
                    builder.append(bean.getName() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            getView().setCitysname(builder.toString());
        }
        getNoticeData(page);
    }

    /*
     * 获取公告信息
     */
    @Override
    public void getNoticeData(int page) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getView().showNoNetWork();
            // When offline, both refresh and loading end here; stopRefreshing also takes back a
            // pending load-more page.
            getView().stopRefreshing();
            getView().hideLoading();
        } else {
            getView().hideNoNetWork();
            String cities = getAreaIds(Apt.getInstance().getSelectCities());
            String examids = getExamids(Apt.getInstance().getSelectExams());
            // A request is made only when at least one exam id can be formed, either from the
            // selected exams or from all categories.
            if (!TextUtils.isEmpty(examids)) {
                getView().showLoading();
                ApiRequests.getInstance().fetchNoticesByType(
                        new ResultSubscriber(mContext, new ResultCallback<NoticeBean>() {
                            @Override
                            public void onSuccess(NoticeBean data) {
                                getView().setData(data);
                            }

                            @Override
                            public void onComplete() {
                                // Both indicators are cleared here when the request completes
                                // or fails.
                                getView().stopRefreshing();
                                getView().hideLoading();
                            }
                        }), cities, examids, page);
            }
        }
    }

    /*
     *  把地址id转换成字符串
     */
    public String getAreaIds(List<Province.ProvinceBean.CityBean> city) {
        // For example, cids 5 and 9 give "5,9"; a null or empty list gives an empty string.
        String mReturn = "";
        if (city != null && city.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; (city != null && i < city.size()); i++) {
                builder.append(city.get(i).getCid() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            mReturn = builder.toString();
        }
        return mReturn;
    }

    /**
     * 拼接考试类型
     */
    public String getExamids(List<BaseDataBean.ExamCategorysBean> exams) {
        // With no selected exams, every category in the base data is joined instead (none when
        // those are empty too).
        String mReturn = "";
        if (exams != null && exams.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; (exams != null && i < exams.size()); i++) {
                builder.append(exams.get(i).getCid() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            mReturn = builder.toString();
        } else if (exams != Apt.getInstance().getBaseData().getExamCategorys()) {
            mReturn = getExamids(Apt.getInstance().getBaseData().getExamCategorys());
        }
        return mReturn;
    }

    /**
     * 更新基本数据，包括考试类别
     */
    public void getBaseData() {
        // Errors and non-1 codes are ignored, so no tabs are built and no notice request follows
        // from here.
        ApiRequests.getInstance().fetchBaseData(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleBaseDataResult((HttpResult<BaseDataBean>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            public void handleBaseDataResult(HttpResult<BaseDataBean> result) {
                if (result.getCode() == 1) {
                    Apt.getInstance().setBaseData(result.getData());
                    getView().setExam(result.getData());
                }
            }
        });
    }
}
