/*
 * Contract for the resume screen: the view supplies the UserBean being edited and receives picked
 * values, major suggestions and a finish call, while the presenter receives the clicked View for
 * each action.
 */
package com.cytevel.gkld.ui.login.resume;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.UserBean;

import java.util.List;

public interface AddResumeView {

    interface view extends MvpView {
        void showMoreMessage();

        UserBean getResumeUser();

        /**
         * id is the view id of the field the item belongs to; item is the picker element itself.
         */
        void setValue(Object item, int id);

        void setAutoSource(List<MajorBean> data);

        void finishActivity();
    }

    interface presenter {


        void showMoreMessage(View view);

        void submit(View view);

        void select(View v);

        void areaSelect(View view);


    }
}
