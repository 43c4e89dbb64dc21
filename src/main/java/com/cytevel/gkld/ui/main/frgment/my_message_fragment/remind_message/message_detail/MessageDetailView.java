/*
 * Contract for the message-detail screen: the view receives pages and loader or pull state, and
 * the presenter fetches a page for a message id.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.RemindMessageDetailBean;

public interface MessageDetailView {
    interface view extends MvpView{
        void setData(RemindMessageDetailBean messageDetailBean);

        void finishRefresh();
        void showLoading();

        void hideLoading();
    }

    interface presenter {
        void getData(int id,int page);
    }
}
