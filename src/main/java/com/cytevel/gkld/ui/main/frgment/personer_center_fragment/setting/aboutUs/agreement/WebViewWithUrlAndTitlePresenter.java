/*
 * Chooses the web page source for WebViewWithUrlAndTitleActivity. For the help type it tells the
 * view to load the local page. For the user agreement it requests content through ApiRequests and
 * passes the result to setUserData, or shows the server message when the result code is not 1.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement;

import android.content.Context;

import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.WebContentBean;
import com.cytevel.gkld.http.ApiRequests;

import rx.Subscriber;

public class WebViewWithUrlAndTitlePresenter extends BasePresenter<WebViewWithUrlAndTitleView.view>
        implements WebViewWithUrlAndTitleView.presenter{
    public WebViewWithUrlAndTitlePresenter(Context context) {
        super(context);
    }


    /**
     * Any type other than HELPCENTER or USERSET, including the default 0, loads nothing.
     */
    public void getData(int type){
        switch (type){
            case WebViewWithUrlAndTitleActivity.HELPCENTER:
                getView().loadHelpCenter();
                break;

            case WebViewWithUrlAndTitleActivity.USERSET:
                // The Subscriber is untyped, so onNext receives an Object and casts it to
                // HttpResult<WebContentBean> before handling it.
                ApiRequests.getInstance().fetchWebContent(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult<WebContentBean>) o);
                    }

                    public void handleResult(HttpResult<WebContentBean> result){
                        // Only code 1 counts as success. Any other code shows the server's message
                        // and leaves the page empty.
                        if(result.getCode()==1){
                           getView().setUserData(result.getData());
                        }else {
                            getView().showMessage(result.getMessage());
                        }


                    }
                });
                break;
        }
    }
}
