/*
 * Sets the contract for the about screen. The presenter receives raw clicks, and the view exposes
 * the one dialog the presenter can request.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

public interface AboutUsView  extends MvpView{
    interface view extends MvpView{
        void showToWechatPop();
    }

    interface presenter{
        void onClick(View V);

    }
}
