/*
 * Runs the two network calls behind the phone-binding screen through ApiRequests. requestCaptcha
 * asks for a code for the entered number. captchaLogin signs in with the number, the code, the
 * push registration id and the WeChat fields read from the view. When login succeeds, the
 * presenter stores the user in Apt, rebuilds Apt's selected cities from the resume's area ids,
 * notifies listeners and then tells the view which screen to open.
 */
package com.cytevel.gkld.ui.login.bindPhone;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytevel.gkld.Utils.LogP;
import com.cytevel.gkld.Utils.listener.manager.ListenerManarge;
import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BindPhonePresenter extends BasePresenter<BindPhoneView.view> implements BindPhoneView.presenter {

    private Context mContext;
    private ApiRequests model = ApiRequests.getInstance();
    /**
     * Push registration id sent with the login; it stays at its earlier value (empty at first) if
     * the lookup in submit throws.
     */
    private String deviceId = "";

    public BindPhonePresenter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public void getCode(View view) {
        // Errors are only logged, so the toast and countdown happen only for results delivered to
        // onNext.
        model.requestCaptcha(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogP.e("login", e.getMessage());
            }

            @Override
            public void onNext(Object s) {
                handleResult((HttpResult) s);
            }


            private void handleResult(HttpResult result) {
                Toast.makeText(view.getContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                // The server message is toasted for every result, but only code 1 starts the
                // countdown on the view.
                if (result.getCode() == 1) {
                    getView().cuntDownGetCodeTime();
                }
            }

        }, getView().getPhoneNumber(), 0);
    }

    @Override
    public void submit(View view) {
        // An exception here is swallowed, so login still goes ahead with the earlier deviceId.
        try {
            deviceId = PushAgent.getInstance(mContext).getRegistrationId();
        } catch (Exception e) {
        }
        model.captchaLogin(new ResultSubscriber(view.getContext(), new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // The user is stored before the city parsing, so a failure below still leaves
                // Apt's user set for the next screen.
                Apt.getInstance().setUser(bean);
                try {
                    // area_ids is a comma-separated list of region ids. For each id the provinces
                    // are scanned. A province whose cid matches is added as a CityBean copying its
                    // cid and name, and the scan for that id ends there. Otherwise, any city of
                    // that province with that cid is added. For example, "3,15" with province 3
                    // and city 15 under province 2 yields province 3 as a city, then city 15.
                    String areaIds[] = bean.getResume().getArea_ids().split(",");
                    List<Province.ProvinceBean.CityBean> beans = new ArrayList<>();
                    for (String s : areaIds) {
                        for (int i = 0; i < Apt.getInstance().getProvince().getProvince().size(); i++) {
                            Province.ProvinceBean province = Apt.getInstance().getProvince().getProvince().get(i);
                            if (province.getCid() == Integer.valueOf(s)) {
                                Province.ProvinceBean.CityBean city = new Province.ProvinceBean.CityBean();
                                city.setCid(province.getCid());
                                city.setName(province.getName());
                                for (Province.ProvinceBean.CityBean added : beans) {
                                    if (added.getCid() == city.getCid()) {
                                    }
                                }
                                beans.add(city);
                                break;
                            } else {
                                for (int k = 0; k < province.getCity().size(); k++) {
                                    Province.ProvinceBean.CityBean city = province.getCity().get(k);
                                    for (Province.ProvinceBean.CityBean added : beans) {
                                        if (added.getCid() == city.getCid()) {
                                        }
                                    }
                                    if (city.getCid() == Integer.valueOf(s))
                                        beans.add(city);
                                }
                            }
                        }
                    }
                    Apt.getInstance().setSelectCities(beans);
                    ListenerManarge.getInstance().notifyCitys();
                } catch (Exception e) {
                }
                // Reached even when the city parsing failed, because the catch above swallows
                // errors such as a null resume or a non-numeric id.
                getView().loginSuccess(bean.getOpen_resume());

            }

            @Override
            public void onComplete() {

            }
        }), getView().getPhoneNumber(),
                getView().getCode(), deviceId, getView().getwxUnionId(),
                getView().getwxAvatar(), getView().getwxNickName(),
                getView().getwxGender());
    }

    /**
     * Delegates to the view, which empties the phone field; its watcher then hides the clear
     * button and disables the code button.
     */
    @Override
    public void clearPhone(View view) {
        getView().clearPhone();
    }

}
