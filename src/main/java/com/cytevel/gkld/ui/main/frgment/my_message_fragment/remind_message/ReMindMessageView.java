/*
 * Contract between the remind-message list screen and its presenter. The view side takes a fetched
 * page, the end of a pull, the mark-all-read and clear-all results and the loader. The presenter
 * side takes page requests and the two button actions.
 */
package com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.NoticeMessageBean;

public interface ReMindMessageView {

    interface view extends MvpView {
        void setData(NoticeMessageBean messageBean);
        void finishRefresh();
        void setAllisRead();
        void clearAll();

        void showLoading();

        void hideLoading();
    }

    interface presenter {
        void getData(int page);

        void clearList(View view);

        void setAllisRead(View view);
    }
}
