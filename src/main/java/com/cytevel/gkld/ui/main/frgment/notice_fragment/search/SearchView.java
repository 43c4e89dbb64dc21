/*
 * Contract for the search screen. The view side shows hot keywords, history chips, results or an
 * empty state, and supplies the typed keyword. The presenter side loads hot keywords, runs
 * searches, clears history and closes the screen.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.search;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.HotKeyWordsBean;
import com.cytevel.gkld.bean.SearchBean;

import java.util.List;

public interface SearchView {

    public interface view extends MvpView {
        void setHotResaerchList(List<HotKeyWordsBean> data);
        void finishActivity();
        String getKeywords();
        void setSearchHistory();
        void clearAllHistory();
        void setData(List<SearchBean.ListBean> data);
        void setDatanull();
        void showLoading();
        void hideLoading();
    }

    public interface presenter {
        void getHotResaerch();
        /**
         * These methods take the clicked view as their argument, and the shown presenter does not
         * read it.
         */
        void onCancel(View view);
        void search(View view);
        void clearHistory(View view);
    }
}
