/*
 * Contract between the resume screen and its presenter: the view exposes the form as a bean and
 * takes picked values, loading state, loaded data and major suggestions, while the presenter
 * handles clicks, loading and submit.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.person_resume;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.PersonResumeBean;

import java.util.List;

public interface PersonResumeView {

    interface view extends MvpView {
        PersonResumeBean getPersonResum();

        void setValue(Object t, int selectID);

        void hideLoading();

        void showLoading();

        void setData(PersonResumeBean personResumeBean);

        void finishActivity();

        void setAutoSource(List<MajorBean> result);
    }

    interface presenter {
        void onClick(View v);

        void getPersonResum();

        void submit(View view);
    }
}
