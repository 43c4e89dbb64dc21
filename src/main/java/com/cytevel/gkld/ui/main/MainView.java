/*
 * Contract between MainActivity and MainPresenter. The presenter side sets up the tab fragments
 * and starts the APK download. The view side receives fragments and parallel title and icon lists,
 * and builds the download progress view before the service starts.
 */
package com.cytevel.gkld.ui.main;

import android.support.v4.app.Fragment;

import com.cytevel.gkld.base.mvp.MvpView;

import java.util.List;

public interface MainView {
    interface presenter {
        /**
         * 设置主页fragment
         */
        void attachMainFragments();

        /**
         * 下载apk
         *
         * @param url
         */
        void downLoadApk(String url);

    }

    interface view extends MvpView {

        /**
         * Must be ready before progress arrives; MainPresenter.downLoadApk calls it before
         * starting the service.
         */
        void initDownLoadView();

        /**
         * 设置主页fragment
         *
         * @param mainFragment
         */
        void setMainFragmentAdapter(List<Fragment> mainFragment);

        /**
         * 设置fragment的标题和icon
         *
         * @param title
         * @param icon
         */
        void setMainFragmentTitleAndIcon(List<String> title, List<Integer> icon);

    }
}
