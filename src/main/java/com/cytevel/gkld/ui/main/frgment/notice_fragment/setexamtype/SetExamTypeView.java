/*
 * Contract for the exam-type screen: the view receives categories and finishes with the picks, and
 * the presenter loads them and handles the submit click.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.setexamtype;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.BaseDataBean;

import java.util.List;

/**
 * 考试类型界面的P，V 。。。。 呃~
 */

public interface SetExamTypeView {


    interface view extends MvpView {

        void finishWithData();

        void setExams(List<BaseDataBean.ExamCategorysBean> examCategorys);
    }

    interface presenter {

        void onsubmit(View view);

        void getExams();
    }

}
