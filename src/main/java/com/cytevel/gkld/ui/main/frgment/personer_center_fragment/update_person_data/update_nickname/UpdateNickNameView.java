/*
 * Contract for the nickname screen: the view supplies the typed name and can close itself, and the
 * presenter submits it.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_nickname;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

/**
 * Contract between the nickname screen and its presenter.
 */
public interface UpdateNickNameView {
    interface view extends MvpView {
        String getNickName();

        void finishiActivity();
    }

    interface presenter {
        void submit(View view);
    }
}
