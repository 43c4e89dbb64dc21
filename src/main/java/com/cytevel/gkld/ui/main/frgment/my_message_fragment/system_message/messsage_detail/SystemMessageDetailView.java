/*
 * Contract between the message detail activity and its presenter: the view receives the fetched
 * detail and turns loading on and off, and the presenter side declares nothing.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.SystemMessageDetailBean;

public interface SystemMessageDetailView {

    /**
     * view 层
     */
    public interface view extends MvpView {
        void setData(SystemMessageDetailBean data);

        void showLoading();

        void hideLoading();
    }

    /**
     * presenter 层
     */
    public interface presenter {

    }
}
