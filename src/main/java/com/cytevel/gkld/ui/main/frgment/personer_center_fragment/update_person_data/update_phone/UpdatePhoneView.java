/*
 * Defines the contract between the phone-change screen and its presenter. The view supplies the
 * typed inputs and reacts to countdown and close requests, while the presenter receives the click
 * handlers with the clicked View.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.update_person_data.update_phone;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface UpdatePhoneView {

    interface view extends MvpView {

        /**
         * Called by the presenter only after the captcha request returns code 1.
         */
        void cuntDownGetCodeTime();

        String getPhoneNumber();

        /**
         * Returns the entered verification code as typed.
         */
        String getCode();

        void finishiActivity();

    }

    interface presenter {
        void getCode(View view);

        void submit(View view);
    }
}
