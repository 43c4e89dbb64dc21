/*
 * Sets the contract for the web page screen. The presenter calls setUserData with fetched HTML or
 * loadHelpCenter for the bundled page.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement;

import com.cytevel.gkld.base.mvp.MvpView;
import com.cytevel.gkld.bean.WebContentBean;

public interface WebViewWithUrlAndTitleView {
    interface view extends MvpView{
        void setUserData(WebContentBean webContentBean);
        void loadHelpCenter();

    }

    interface presenter{

    }
}
