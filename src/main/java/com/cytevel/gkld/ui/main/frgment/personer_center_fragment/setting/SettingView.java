/*
 * Sets the contract for the settings screen. The view side receives the presenter's callbacks, and
 * each presenter method takes the clicked View, as a data-binding click handler does.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface SettingView {
    interface  view extends MvpView{
        void finishActivity();
        void showShareToPresenter();

    }

    interface presenter{
        void toAboutUs(View v);
        void exitLogin(View v);
        void shareToPResenter(View v);

    }
}
