/*
 * Carries out the login screen's actions, which the data-binding layout calls with the clicked
 * View: requesting a captcha, starting WeChat authorization, submitting the phone-and-code login,
 * closing the screen and opening the user agreement. Inputs are read through the LoginView.view
 * interface, and results are passed back to it. A successful login stores the user in Apt, then
 * turns the resume's comma-separated area ids into a selected-city list matched against Apt's
 * province table. It then notifies city listeners and tells the view which screen comes next.
 */
package com.cytevel.gkld.ui.login;

import android.content.Context;
import android.view.View;

import com.cytevel.gkld.Utils.LogP;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.Utils.wxutils.WxConstants;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.frgment.personer_center_fragment.setting.aboutUs.agreement.WebViewWithUrlAndTitleActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoginPresenter extends BasePresenter<LoginView.view> implements LoginView.presenter {

    private Context mContext;
    private ApiRequests model;
    private IWXAPI iwxapi;
    /**
     * Push registration id read from PushAgent at each submit and sent with the login request.
     */
    private String deviceId;

    public LoginPresenter(Context context) {
        super(context);
        model = ApiRequests.getInstance();
        this.mContext = context;
    }

    @Override
    public void getCode(View v) {
        // Requests a captcha for the typed phone number. The server message is always shown, and
        // only result code 1 starts the view's countdown.
        model.requestCaptcha(new Subscriber<HttpResult>() {
            private void handleResult(HttpResult value) {
            getView().showMessage(value.getMessage());
                if (value.getCode()==1){
                    getView().cuntDownGetCodeTime();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the get-code button keeps its state and the user sees
                // no message.
                LogP.e("login",e.getMessage());
            }

            @Override
            public void onNext(HttpResult value) {
                handleResult(value);
            }
        }, getView().getPhoneNumber(),0);
    }

    @Override
    public void WXlogin(View v) {
        // sendReq only hands the authorization request to WeChat; this method receives no result
        // back.
        iwxapi = WXAPIFactory.createWXAPI(v.getContext(), WxConstants.APP_ID);
        iwxapi.registerApp(WxConstants.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);

    }

    @Override
    public void submit(View view) {

        deviceId = PushAgent.getInstance(mContext).getRegistrationId();
        model.captchaLogin(new ResultSubscriber<UserBean>(view.getContext(), new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                // The user is stored before the city parsing, so a parsing exception does not undo
                // it.
                Apt.getInstance().setUser(result);
                try {
                    // Area ids are a comma-separated list of numbers matched against the province
                    // table held by Apt.
                    String[] splitStr = result.getResume().getArea_ids().split(",");
                    List<Province.ProvinceBean.CityBean> beanList = new ArrayList<Province.ProvinceBean.CityBean>();
                    for (String area : splitStr) {
                        flag:
                        for (int i = 0; i < Apt.getInstance().getProvince().getProvince().size(); i++) {
                            Province.ProvinceBean bean = Apt.getInstance().getProvince().getProvince().get(i);
                            // A province match adds a CityBean for the province itself, unless one
                            // with that cid is already in the list, and then moves on to the next
                            // area id.
                            if (bean.getCid() == Integer.valueOf(area)) {
                                Province.ProvinceBean.CityBean cityBean = new Province.ProvinceBean.CityBean();
                                cityBean.setCid(bean.getCid());
                                cityBean.setName(bean.getName());
                                flag1:
                                for (Province.ProvinceBean.CityBean c : beanList) {
                                    if (c.getCid() == cityBean.getCid()) {

                                        break flag;
                                    }
                                }
                                beanList.add(cityBean);
                                break flag;
                            }
                            // Otherwise each city of this province whose cid equals the area id is
                            // added. For example, ids "5,12", where 5 is a province and 12 a city,
                            // yield one province entry and one city entry.
                            for (int j = 0; j < bean.getCity().size(); j++) {
                                Province.ProvinceBean.CityBean cityBean = bean.getCity().get(j);
                                flag2:
                                for (Province.ProvinceBean.CityBean c : beanList) {
                                    if (c.getCid() == cityBean.getCid()) {
                                        break flag2;
                                    }
                                }
                                if (cityBean.getCid() == Integer.valueOf(area)) {
                                    beanList.add(cityBean);
                                }
                            }
                        }
                    }
                    // The built list replaces the stored selection, and city listeners are
                    // notified to refresh.
                    Apt.getInstance().setSelectCities(beanList);
                    ListenerManarge.getInstance().notifyCitys();
                    
                }catch (Exception e){
                    
                }

                // Any exception in the parsing, such as a null resume or a non-numeric id, skips
                // setSelectCities and notifyCitys, but loginSuccess still runs.
                getView().loginSuccess(result.getOpen_resume());
            }

            @Override
            public void onComplete() {

            }
        }), getView().getPhoneNumber(), getView().getCode(), deviceId,"","","","");
    }

    @Override
    public void finishActivity(View view) {
        getView().finishActivity();
    }

    @Override
    public void toUserXieyi(View view) {
        // Opens the user agreement in the shared titled web view screen.
        WebViewWithUrlAndTitleActivity.actionStart(mContext, "用户协议", WebViewWithUrlAndTitleActivity.USERSET);
    }
}
