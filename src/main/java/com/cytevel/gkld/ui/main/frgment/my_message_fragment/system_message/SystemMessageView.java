/*
 * Contract for the system-message screen: the presenter side declares nothing, and the view
 * receives pages and ends refresh and loading.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.SystemMessageBean;

public interface SystemMessageView {

    interface presenter {

    }

    interface view extends MvpView {

        void finishRefresh();

        void setData(SystemMessageBean systemMessage);

        void showLoading();

        void hideLoading();
    }
}
