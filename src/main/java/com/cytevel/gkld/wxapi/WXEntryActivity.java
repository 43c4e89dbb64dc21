/*
 * Receives WeChat SDK callbacks and turns a successful auth reply into a chain of requests, each
 * started from the previous one's onNext: the code buys an access token and openid, those fetch
 * the WeChat profile, and the union id with the push registration id logs in to the backend.
 * StepSubscriber closes the screen on any request error, and the last step opens the next screen
 * and finishes.
 */
package com.cytevel.gkld.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytevel.gkld.Utils.wxutils.WxConstants;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.bean.WXUserBean;
import com.cytevel.gkld.bean.WxUserInfoBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.login.bindPhone.BindPhoneActivity;
import com.cytevel.gkld.ui.login.resume.AddResumeActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * The WeChat SDK opens this screen with the reply to a login or share request. A login code is
 * exchanged for a token and the WeChat user; a union id that is bound to a phone logs in, a new one
 * goes on to bind a phone.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        // handleIntent reads the SDK reply carried by the intent and calls onReq or onResp on this
        // screen.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The screen can be reused for a later reply, so the new intent replaces the stored one
        // and is handled again.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful login reply goes on; errors, cancels and other reply types, such as a
        // share result, close the screen at once.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    private void getAccessToken(String code) {
        ApiRequests.getInstance().fetchWechatAccessToken(new StepSubscriber<WXUserBean>() {
            @Override
            public void onNext(WXUserBean wxUserBean) {
                getWxUserInfo(wxUserBean.getAccess_token(), wxUserBean.getOpenid());
            }
        }, WxConstants.APP_ID, WxConstants.SECRET, code, "authorization_code");
    }

    private void getWxUserInfo(String accessToken, String openid) {
        ApiRequests.getInstance().fetchWechatUserInfo(new StepSubscriber<WxUserInfoBean>() {
            @Override
            public void onNext(WxUserInfoBean wxUserInfo) {
                wechatLogin(wxUserInfo);
            }
        }, accessToken, openid);
    }

    private void wechatLogin(final WxUserInfoBean wxUserInfo) {
        ApiRequests.getInstance().wechatLogin(new StepSubscriber<HttpResult<UserBean>>() {
            @Override
            public void onNext(HttpResult<UserBean> result) {
                // With code 1 the returned user is cached and logged in; any other code passes the
                // WeChat profile on to phone binding.
                if (result.getCode() == 1) {
                    Apt.getInstance().setUser(result.getData());
                    // Refetches the user by phone, which also rebuilds the picked cities from the resume.
                    Apt.getInstance().refreshUserInfo();
                    // Iterates over a copy, so finishing activities cannot disturb the loop over
                    // Apt's list; this screen is skipped because it still starts the next one.
                    for (Activity activity : new ArrayList<>(Apt.getInstance().getActivities())) {
                        if (activity != WXEntryActivity.this) {
                            activity.finish();
                        }
                    }
                    // An open_resume of 1 sends the user to add a resume first instead of the main
                    // screen.
                    if (result.getData().getOpen_resume() == 1) {
                        AddResumeActivity.actionStart(WXEntryActivity.this);
                    } else {
                        MainActivity.actionStart(WXEntryActivity.this);
                    }
                } else {
                    BindPhoneActivity.actionStart(WXEntryActivity.this, wxUserInfo.getHeadimgurl(),
                            String.valueOf(wxUserInfo.getSex()), wxUserInfo.getUnionid(), wxUserInfo.getNickname());
                }
                // Reached in both branches, after the next screen has been started.
                finish();
            }
        }, wxUserInfo.getUnionid(), PushAgent.getInstance(this).getRegistrationId());
    }

    /**
     * One step of the login chain: a failed request closes this screen.
     */
    private abstract class StepSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            // A failed step closes the screen, which ends the chain, since each next step starts
            // only from onNext.
            finish();
        }
    }
}
