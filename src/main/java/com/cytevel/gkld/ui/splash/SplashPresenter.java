/*
 * Runs the splash screen's startup logic. isFirstStartApp reads a first-launch flag that defaults
 * to true and passes it to jugeVersion. jugeVersion fetches the server's version settings and
 * reloads base data and provinces when forced or when the static-data version has risen, then
 * stores the app release info. isFirstAndToExam reads the same flag to route the user: the guide
 * on first launch, which also clears the flag, then main or login. Because only isFirstAndToExam
 * clears the flag, isFirstStartApp sees forceUpdate true on a first launch only if it runs first.
 */
package com.cytevel.gkld.ui.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytevel.gkld.api.ResultCallback;
import com.cytevel.gkld.api.ResultSubscriber;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.base.application.Apt;
import com.cytevel.gkld.base.mvp.BasePresenter;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.SetsVersion;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.login.LoginActivity;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.splash.guid.GuidActivity;

import rx.Subscriber;

public class SplashPresenter extends BasePresenter<SplashView.view> implements SplashView.presenter{
    private Context mContext;
    public SplashPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void getBaseData() {
        // Two independent requests whose results are stored in Apt only when the code is 1. Errors
        // are ignored, so any data already held stays.
        ApiRequests.getInstance().fetchBaseData(new Subscriber<HttpResult<BaseDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(HttpResult<BaseDataBean> result) {
                handleBaseData(result);
            }

            public void handleBaseData(HttpResult<BaseDataBean> result) {

                if (result.getCode() == 1) {
                    Apt.getInstance().setBaseData(result.getData());
                }

            }
        });

        ApiRequests.getInstance().fetchProvinces(new Subscriber<HttpResult<Province>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(HttpResult<Province> result) {
                handleProvince(result);
            }

            public void handleProvince(HttpResult<Province> result) {

                if (result.getCode() == 1) {
                    Apt.getInstance().setProvince(result.getData());
                }

            }
        });
    }

    @Override
    public void jugeVersion(final boolean forceUpdate) {
       ApiRequests.getInstance().fetchSetsVersion(new ResultSubscriber<SetsVersion>(mContext, new ResultCallback<SetsVersion>() {
           @Override
           public void onSuccess(SetsVersion nowVersion) {
               String staticDateStr = nowVersion.getApp_setting_info().getStatic_data_version();
               SharedPreferences sharedPreferences = mContext.getSharedPreferences(Constants.VERSION, Context.MODE_PRIVATE);
               // Forced path: saves the new static-data version without comparing and reloads the
               // data.
               if (forceUpdate) {
                   SharedPreferences.Editor editor = sharedPreferences.edit();
                   editor.putString(Constants.VERSION, staticDateStr);
                   editor.commit();
                   getBaseData();
               } else {
                   // The stored version is written only in the forced branch. With none stored,
                   // nothing is fetched here.
                   String oldVersion = sharedPreferences.getString(Constants.VERSION, null);
                   if (!TextUtils.isEmpty(oldVersion)) {
                       try {
                           // Takes the text after the first "V" as a number. For example, new
                           // "V1.5" and old "V1.2" give 1.5 > 1.2, so data is reloaded. A string
                           // without "V", or with a non-numeric part, throws into the empty catch
                           // and nothing is fetched.
                           String[] newStaticArray = staticDateStr.split("V");
                           String[] oldStaticArray = oldVersion.split("V");
                           double newStaticVersion = Double.parseDouble(newStaticArray[1]);
                           double oldStaticVersion = Double.parseDouble(oldStaticArray[1]);
                           if (newStaticVersion > oldStaticVersion
                                   ) {

                               getBaseData();
                           }
                       } catch (Exception e) {

                       }

                   }
               }
               // commit runs last, so if any read or parse above it throws, none of these release
               // values are written.
               try {
                   SharedPreferences.Editor editor = sharedPreferences.edit();
                   editor.putInt(Constants.ANDROIDVERSIONCODE, Integer.valueOf(nowVersion.getApp_setting_info().getAndroid_version_code()));
                   editor.putString(Constants.ANDROIDVERSIONNAME, nowVersion.getApp_setting_info().getAndroid_version_name());
                   editor.putString(Constants.ANDROIDVERSIONURL, nowVersion.getApp_setting_info().getAndroid_url());
                   editor.putString(Constants.ANDROIDVERSIONURL, nowVersion.getApp_setting_info().getAndroid_url());
                   editor.putString(Constants.ANDROIDVERSIONCONTENT, nowVersion.getApp_setting_info().getAndroid_content());
                   editor.putString(Constants.ANDROIDVERSIONSHARECONTENT, nowVersion.getApp_setting_info().getAndroid_share_content());
                   editor.putString(Constants.ANDROIDVERSIONSHARETITLE, nowVersion.getApp_setting_info().getAndroid_share_title());
                   editor.putString(Constants.ANDROIDVERSIONSHAREURL, nowVersion.getApp_setting_info().getAndroid_share_url());
                   editor.putString(Constants.ANDROIDUPDATEVERSION, nowVersion.getApp_setting_info().getUpdate_version());
                   editor.commit();
               } catch (Exception e){

               }
           }

           @Override
           public void onComplete() {

           }
       }));
    }

    @Override
    public void isFirstStartApp() {
        // With no stored value the default of true is returned, which means a never-launched
        // install is treated as a forced update.
        SharedPreferences isFirst = mContext.getSharedPreferences(Constants.FIRSTSTARTAPP, Context.MODE_PRIVATE);
        boolean isForceUpdata = isFirst.getBoolean(Constants.FIRSTSTARTAPP, true);
        jugeVersion(isForceUpdata);
    }

    @Override
    public void isFirstAndToExam() {
        SharedPreferences isFirst = mContext.getSharedPreferences(Constants.FIRSTSTARTAPP, Context.MODE_PRIVATE);
        boolean isForceUpdata = isFirst.getBoolean(Constants.FIRSTSTARTAPP, true);
        SharedPreferences.Editor editor = isFirst.edit();
        // The first launch clears the flag before showing the guide, so the next launch takes one
        // of the other branches.
        if (isForceUpdata) {

            editor.putBoolean(Constants.FIRSTSTARTAPP, false);
            editor.commit();
            GuidActivity.actionStart(mContext);

        } else if (!TextUtils.isEmpty(Apt.getInstance().getLoginUserId()) && !Apt.getInstance().getLoginUserId().equals("0")) {
            // Reached when the user ID is non-empty and not "0". The main screen opens only if a
            // resume exists and open_resume is not 1, and every other case goes to login.
            if (Apt.getInstance().getUserInfo().getResume() != null && Apt.getInstance().getUserInfo().getOpen_resume() != 1) {
                MainActivity.actionStart(mContext);
            } else
                LoginActivity.actionStart(mContext);
        } else {
            LoginActivity.actionStart(mContext);
        }
    }

}
