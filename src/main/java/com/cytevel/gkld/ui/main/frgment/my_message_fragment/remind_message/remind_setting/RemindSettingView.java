/*
 * Declares the contract between the remind-setting screen and its presenter. The presenter loads
 * and submits the settings. The view applies loaded settings, exposes its category list, shows or
 * hides loading and closes itself.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.remind_setting;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.RemindSetBean;

import java.util.List;

public interface RemindSettingView {

    interface presenter {

        void getRemindSet();

        void onSubmit(View view);
    }

    interface view extends MvpView {
        void setData(RemindSetBean remindSet);

        List<BaseDataBean.ExamCategorysBean> getAdapterList();

        void finishActivity();

        void showLoading();

        void hideLoading();
    }
}
