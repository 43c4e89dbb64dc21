package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

/**
 * Contract between the personal-data screen and its presenter.
 */
public interface UpdatePersonView {
    interface view extends MvpView {
        /**
         * Shows the cached user again, after an upload or on return from the nickname or phone screen.
         */
        void refreshUserInfo();
    }

    interface presenter {
        void onclick(View view);

        void uploadAvatar(String path);
    }
}
