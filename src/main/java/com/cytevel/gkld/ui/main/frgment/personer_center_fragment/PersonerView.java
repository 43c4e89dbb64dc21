/*
 * Contract for the personal center: the view adds nothing to MvpView, and every presenter handler
 * takes the clicked View.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment;

import android.view.View;

import com.cytevel.gkld.base.mvp.MvpView;

/**
 * 个人中心界面 p,v
 */

public interface PersonerView {

    interface view extends MvpView {
    }

    interface presenter {

        void setting(View view);      //设置点击事件
        void toHelp(View view);       //帮助中心点击事件

        void onClick(View view);
    }
}
