/*
 * Defines the splash contract: an empty view plus the presenter's data-loading, version-check and
 * routing calls.
 */
package com.cytevel.gkld.ui.splash;

import com.cytevel.gkld.base.mvp.MvpView;

public interface SplashView {
    interface view extends MvpView {

    }

    interface presenter {

        void getBaseData();

        /**
         * true reloads base data no matter what static-data version is stored.
         */
        void jugeVersion(boolean forceUpdate);

        void isFirstStartApp();

        void isFirstAndToExam();
    }
}
