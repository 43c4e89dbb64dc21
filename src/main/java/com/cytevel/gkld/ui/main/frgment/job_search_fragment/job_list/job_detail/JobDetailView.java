package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list.job_detail;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.bean.UserCompeleteBean;

public interface JobDetailView {

    interface view extends MvpView {

        void setData(JobDetailBean jobDetailBean);

        void showLoading();

        void hideLoading();

        @Override
        void showNoNetWork();

        @Override
        void hideNoNetWork();

        void setTvaddContrast();

        //加入意向
        int getIntention();  //或当前页面状态是否加入意向

        /**
         * Must be a decimal integer string; the presenter parses it with Integer.valueOf.
         */
        String getJobId();  //返回最新的jobid 更新数据

        String getJobName();  //显示当前界面的职位名称

        void refreshAlldata();//重新刷新所有的数据

        void share();//点击分享按钮操作

        //加入关注需要用到
        void setSubscirbe();//服务器返回订阅成功或取消订阅成功之后 改变该页面的显示 并使关注和未关注的标志取反

        /**
         * "1" means subscribe, any other non-empty value means unsubscribe, and empty means do
         * nothing.
         */
        String getIsSubScribe();//当点击订阅按钮的时候 判断是需要改变页面的状态 可以通过返回的值是以来判断

        void setUserCompeleteData(UserCompeleteBean userCompeleteBean);
    }

    interface presenter {

        void toContrast(View view);

        void getData(int jobId);

        void addContrast(View view);

        void addItention(View view);

        void getUserCompelete(int jobId);

        void subscribe(View view);

        void share(View view);

        void toLogin(View view);

        void toPersonResume(View view);

        void xince(View view);

        void shenlun(View view);

        void gonggong(View view);

        void mianshi(View view);

    }
}
