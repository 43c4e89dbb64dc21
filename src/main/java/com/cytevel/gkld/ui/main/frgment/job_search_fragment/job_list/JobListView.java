/*
 * Defines the contract between the job list screen and its presenter. The view half supplies
 * inputs such as the exam id, search key, subscribe flag, and article and notice ids, and it shows
 * results, loading and network states. The presenter half receives clicks and data requests from
 * the view.
 */
package com.cytevel.gkld.ui.main.frgment.job_search_fragment.job_list;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.ExamListBean;

public interface JobListView {
    interface view extends MvpView {

        void setdata(ExamListBean list);

        int getExamId();

        String getSearchKey();

        void finishRefreshAndLoadMore();

        void hideLoading();

        void showLoading();

        void showNoNetWork();

        void hideNoNetWork();

        String getIsSubScribe();

        int getArticleId();

        void setSubscirbe();

        int getNoticeId();

        void setValue(int id, String value);


        void share();
    }

    interface presenter {
        void onClick(View v);

        void getData(int groupId, int type, int page);

        void subscribe(View view);

        void toNoticeDetail(View view);

        void share(View view);
    }
}
