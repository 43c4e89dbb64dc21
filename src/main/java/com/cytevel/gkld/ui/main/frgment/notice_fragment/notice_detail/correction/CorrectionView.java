/*
 * Contract between the correction screen and its presenter: the view exposes the form input plus
 * two actions, and the presenter takes two click handlers that receive the clicked View.
 */
package com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.correction;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface CorrectionView {

    interface view extends MvpView {
        int getArticleId();

        String getContent();

        String getContact();

        void updateCode();

        String getetCode();

        void finishActivity();
    }

    interface presenter {
        void submit(View view);

        void updateCode(View view);
    }
}
