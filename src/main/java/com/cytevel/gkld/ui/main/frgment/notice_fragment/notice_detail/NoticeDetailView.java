/*
 * Contract between the notice detail screen and its presenter: view exposes the state the
 * presenter reads for requests and the updates it triggers, and presenter lists the actions the
 * screen forwards to it.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.NoticeDetailBean;

public interface NoticeDetailView {

  interface view extends MvpView {

    void setData(NoticeDetailBean noticeDetailBean);

    int getArticleId();

    int getExamId();

    /**
     * Returns the follow value to send next, or an empty string before any data has loaded.
     */
    String getIsSubScribe();

    void setSubscirbe();

    void showLoading();

    void hideLoading();

    void showSharePopWindow();

    void setBeanSubscribe();

    @Override
    void showNoNetWork();

    @Override
    void hideNoNetWork();

    int getRemindId();

    int getPage();

    /**
     * True once load-more has been used; the presenter then skips the full-screen loader.
     */
    boolean getIsAdd();

  }

  interface presenter {

    void getData(int articleId);

    void subscrible(View view);

    void share(View view);

    void showJobs(View view);

    void correction(View view);
  }
}
