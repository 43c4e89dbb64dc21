/*
 * Contract between the notice fragment and its presenter. The view side takes notice pages, base
 * data and the city label, switches the loading, no-network and refresh states, and hands out its
 * Fragment for starting activities for a result. The presenter side holds the click handlers that
 * take a View, and the notice-loading calls.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.bean.Province;

import java.util.List;

public interface NoticeView {

    /**
     * view 层
     */
    public interface view extends MvpView {
        /**
         * The fragment implements this by sending notifyCitys through ListenerManarge.
         */
        void sendbrodforcity();

        void sendbrodforexam();

        void setCitysname(String cityName);

        void showLoading();

        void showNoNetWork();

        void setData(NoticeBean bean);

        void hideLoading();

        void hideNoNetWork();

        void stopRefreshing();

        void setExam(BaseDataBean data);

        /**
         * Lets the presenter start an activity whose result returns to the fragment.
         */
        Fragment getFragment();

        void showExamPop();
    }

    /**
     * presenter 层
     */
    public interface presenter {
        void chooseRadarArea(View view);

        /**
         * The page argument is passed on to getNoticeData after the city label is updated.
         */
        void setCitys(List<Province.ProvinceBean.CityBean> citys, int page);

        void getNoticeData(int page);

        void setExamType(View v);

        void search(View view);
    }
}
