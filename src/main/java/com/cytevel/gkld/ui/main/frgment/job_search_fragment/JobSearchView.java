/*
 * Declares the MVP contract for the job search screen. The view interface lists what the presenter
 * can drive on screen: city names, results, loading, refresh and no-network states, paging and the
 * exam popup. The presenter interface lists the user actions and selections that the screen
 * forwards. JobSearchPresenter implements the presenter side and reaches the view through
 * getView().
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.Province;

import java.util.List;

public interface JobSearchView {

    interface view extends MvpView{

        void setCitysname(String citysname);
        /**
         * Receives search results only when the response code is 1.
         */
        void setdata(JobSearchBean searchBean);



        /**
         * 获取片段
         *
         * @return 片段
         */
        Fragment getFragment();



        /**
         * 设置学历
         */
        void setEducation(String name);


        /**
         * 发送更新自动布局消息
         */
        void sendHandlerMessageForAuto();

        void showExamPop();

        void setExam(BaseDataBean baseDataBean);

        @Override
        void showNoNetWork();

        @Override
        void hideNoNetWork();

        void showLoading();

        void hideLoading();

        void stopRefreshing();

        /**
         * Page number sent with every search request; unLoginSearch sets it back to 1.
         */
        int getPage();

        void setPage(int page);

        void setMajor(MajorBean majorBean);
    }

    interface presenter {

        /**
         * 获取地址之后引入
         *
         * @param cityBean 二级城市信息
         */
        void setCitys(List<Province.ProvinceBean.CityBean> cityBean);

        /**
         * Runs the search with the current selections, or shows the no-network state when offline.
         */
        void getData();

        /**
         * 设置专业名称
         *
         * @param majorName 专业名称
         */
        void setMajorName(String majorName);

        /**
         * 设置学历等级
         *
         * @param educationId 学历id
         */
        void setEducation(int educationId);


        /**
         * 搜索
         */
        void search(View view);

        /**
         * 选择学历以及专业
         */
        void chooseEduAndMajor(View view);

        /**
         * 选择学历
         *
         * @param view 选择学历框视图
         */
        void chooseEdu(View view);

        /**
         * 选择专业
         *
         * @param view
         */
        void chooseMajor(View view);

        /**
         * 选择雷达地址
         *
         * @param view
         */
        void chooseRadarArea(View view);

        /**
         * 选择考试类型
         *
         * @param view
         */
        void setExamType(View view);

        /**
         * 不登录搜索直接进行搜索
         *
         * @param view
         */
        void unLoginSearch(View view);
    }

}
