package com.cytevel.gkld.ui.main.frgment.my_message_fragment;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.MsgCountBean;

/**
 * Contract between the message tab fragment and its presenter.
 */
public interface MyNewsView {

    interface view extends MvpView {

        void setData(MsgCountBean msgCountBean);

    }

    interface presenter {

        void onMessageNotice(View view);

        void onMessageSystem(View view);

        void toSetting(View view);

        void getData();

    }
}
