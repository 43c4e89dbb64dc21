/*
 * Holds app-wide state in a single Application instance: the logged-in user, province and base
 * data, selected cities and exams, search history, a job comparison list and the live activities.
 * onCreate records the instance and registers activity tracking and push handling. It then
 * restores cached values through SystemUtils.getObject before calling refreshUserInfo, which
 * depends on the cached user and province. Most setters replace the field and then persist it with
 * SystemUtils.saveObject under a Constants key, so later launches start from it. Changes to the
 * comparison list are broadcast as a count string through CompareCountListenerManarge.
 */
package com.cytevel.gkld.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cytevel.gkld.Utils.AppUtils;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.Utils.listener.manager.CompareCountListenerManarge;
import com.cytevel.gkld.Utils.listener.manager.LoginDataListenerManarge;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.Constants;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.PushCustomMessageBean;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.http.ApiRequests;
import com.cytevel.gkld.ui.main.MainActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.remind_message.message_detail.MessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.my_message_fragment.system_message.messsage_detail.SystemMessageDetailActivity;
import com.cytevel.gkld.ui.main.frgment.notice_fragment.notice_detail.NoticeDetailActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class Apt extends Application {

    /**
     * Set in onCreate, so getInstance returns null until that has run.
     */
    private static Apt instance;

    private UserBean user;
    private boolean debugMode;
    private int screenWidth;
    private int screenHeight;

    private Province province = new Province();
    private BaseDataBean baseData = new BaseDataBean();

    private List<Province.ProvinceBean.CityBean> selectCities = new ArrayList<>();
    private List<BaseDataBean.ExamCategorysBean> selectExams = new ArrayList<>();
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Jobs picked for comparison; addCompareJob caps it at two entries, and no method here
     * persists it.
     */
    private List<ExamListBean.ListBean> compareJobs = new ArrayList<>();

    /**
     * Holds every activity between its onActivityCreated and onActivityDestroyed callbacks, in
     * creation order; the same list is returned by getActivities.
     */
    public List<Activity> activities = new LinkedList<Activity>();
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works in everything called below, including
        // refreshUserInfo, which reads through getInstance.
        instance = this;
        debugMode = isDebugMode();
        screenWidth = SystemUtils.getWidthPixels();
        screenHeight = SystemUtils.getHeightPixels();
        registerActivityCallbacks();
        initPush();
        // Must run before refreshUserInfo, which only sends its request when a cached user with
        // userinfo was loaded here, and which matches area ids against the province loaded here.
        loadCachedData();

        refreshUserInfo();
    }

    /**
     * Each read has its own try, so a key that throws leaves its field at the earlier value
     * without stopping the remaining reads.
     */
    private void loadCachedData() {
        try {
            user = (UserBean) SystemUtils.getObject(this, Constants.APPUSERBEAN);
        } catch (Exception e) {
        }
        try {
            province = (Province) SystemUtils.getObject(this, Constants.PROVINCEDATA);
        } catch (Exception e) {
        }
        try {
            baseData = (BaseDataBean) SystemUtils.getObject(this, Constants.BASRDATESNAME);
        } catch (Exception e) {
        }
        try {
            selectCities = (List<Province.ProvinceBean.CityBean>) SystemUtils.getObject(this, Constants.SELECTCITYS);
        } catch (Exception e) {
        }
        try {
            // Selected exams are not read back under their own key; they become a one-element list
            // holding the first exam category of the cached base data, and any failure keeps the
            // empty default.
            List<BaseDataBean.ExamCategorysBean> categoryTemp = new ArrayList<>();
            categoryTemp.add(((BaseDataBean) SystemUtils.getObject(this, Constants.BASRDATESNAME)).getExamCategorys().get(0));
            selectExams = categoryTemp;
        } catch (Exception e) {
        }
        try {
            searchHistory = (List<String>) SystemUtils.getObject(this, Constants.SEARCHHISTORY);
        } catch (Exception e) {
        }
    }

    private void initPush() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, Constants.UMENG_PUSH_SECRET);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // On a notification click with a custom action, this first brings up MainActivity when the
        // app is in the background, then opens the detail screen named in the message's custom
        // JSON.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                if (AppUtils.isBackground(Apt.this)) {
                    AppUtils.startApp(Apt.this, new ComponentName(Apt.this.getPackageName(), MainActivity.class.getName()), null);
                }
                PushCustomMessageBean pushCustomMessageBean = new Gson().fromJson(uMessage.custom, PushCustomMessageBean.class);
                // Routes on the activity field: remind, article and message each pass their own
                // id, and any other value opens no detail screen.
                if (pushCustomMessageBean.getActivity().equals("remind")) {
                    MessageDetailActivity.actionStart(Apt.this, pushCustomMessageBean.getRemind_id());
                } else if (pushCustomMessageBean.getActivity().equals("article")) {
                    NoticeDetailActivity.actionStart(Apt.this, pushCustomMessageBean.getArticle_id());
                } else if (pushCustomMessageBean.getActivity().equals("message")) {
                    SystemMessageDetailActivity.actionStart(Apt.this, pushCustomMessageBean.getMessage_id());
                }
            }
        });
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Tracks the most recently resumed activity; pausing or destroying it does not
                // clear the field.
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

        });
    }

    public static Apt getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
        SystemUtils.saveObject(this, Constants.PROVINCEDATA, this.province);
    }

    public BaseDataBean getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseDataBean baseData) {
        this.baseData = baseData;
        SystemUtils.saveObject(this, Constants.BASRDATESNAME, this.baseData);
    }

    public List<Province.ProvinceBean.CityBean> getSelectCities() {
        return selectCities;
    }

    public void setSelectCities(List<Province.ProvinceBean.CityBean> selectCities) {
        this.selectCities = selectCities;
        SystemUtils.saveObject(this, Constants.SELECTCITYS, this.selectCities);
    }

    public List<BaseDataBean.ExamCategorysBean> getSelectExams() {
        return selectExams;
    }

    public void setSelectExams(List<BaseDataBean.ExamCategorysBean> selectExams) {
        this.selectExams = selectExams;
        SystemUtils.saveObject(this, Constants.SELECTEXAM, this.selectExams);
    }

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
        SystemUtils.saveObject(this, Constants.SEARCHHISTORY, this.searchHistory);
    }

    /**
     * Listeners are notified before saving, so they see the new user through getUserInfo.
     */
    public void setUser(UserBean user) {
        this.user = user;
        LoginDataListenerManarge.getInstance().notifyLoginData();
        SystemUtils.saveObject(this, Constants.APPUSERBEAN, this.user);
    }

    public UserBean getUserInfo() {
        return user;
    }

    private boolean isDebugMode() {
        return false;
    }

    /**
     * Returns false and shows a toast once two jobs are held; otherwise it appends the job and
     * broadcasts the new count. Duplicates are not checked, so one job can take both slots.
     */
    public boolean addCompareJob(ExamListBean.ListBean listBean) {
        if (compareJobs.size() >= 2) {
            Toast.makeText(this, "最多只能加入两个职位哦~", Toast.LENGTH_LONG).show();
            return false;
        } else {
            compareJobs.add(listBean);
            notifyCompareCount();
            return true;
        }
    }

    /**
     * An out-of-range position throws inside the try, so nothing is removed and no count is sent.
     */
    public void removeCompareJobAt(int position) {
        try {
            compareJobs.remove(position);
            notifyCompareCount();
        } catch (Exception e) {

        }
    }

    /**
     * Removes only the first job whose job_id equals jobId, then sends the count even when nothing
     * matched. A null job_id in the list throws, which ends the loop and skips the notification.
     */
    public void removeCompareJobById(String jobId) {
        try {
            for (int i = 0; i < compareJobs.size(); i++) {
                ExamListBean.ListBean listBean = compareJobs.get(i);
                if (listBean.getJob_id().equals(jobId)) {
                    compareJobs.remove(listBean);
                    break;
                }
            }
            notifyCompareCount();
        } catch (Exception e) {
        }
    }

    public void clearCompareJobs() {
        try {
            compareJobs.clear();
            notifyCompareCount();
        } catch (Exception e) {
        }
    }

    public void notifyCompareCount() {
        // Sends the size as a string, e.g. "2" for two jobs, or "0" when the list is null.
        CompareCountListenerManarge.getInstance().notifyCompareCount(compareJobs == null ? "0" : String.valueOf(compareJobs.size()));
    }

    public List<ExamListBean.ListBean> getCompareJobs() {
        return compareJobs;
    }

    /**
     * Joins job ids with commas: ids 7 and 9 build "7,9," and the trim gives "7,9"; an empty list
     * gives an empty string.
     */
    public String getCompareJobIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < compareJobs.size(); i++) {
            stringBuilder.append(compareJobs.get(i).getJob_id() + ",");
        }
        // Drop the trailing comma
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Falls back to "0" when there is no user or its userinfo is null, because the resulting
     * exception is swallowed.
     */
    public String getLoginUserId() {
        String result = "0";
        try {
            result = getUserInfo().getUserinfo().getUser_id();
        } catch (Exception e) {

        }
        return result;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Runs only with a cached user that has its userinfo. The phone number is the lookup key.
     */
    public void refreshUserInfo() {
        if (getInstance().getUserInfo() != null && getInstance().getUserInfo().getUserinfo() != null) {
            ApiRequests.getInstance().fetchUserByPhone(new Subscriber<HttpResult<UserBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(HttpResult<UserBean> userBeanHttpResult) {
                    handleUserResult(userBeanHttpResult);
                }

                // On code 1, stores the returned user through setUser, which notifies login
                // listeners and persists it, then rebuilds the selected cities from the resume's
                // comma-separated area ids. Any other code changes nothing.
                public void handleUserResult(HttpResult<UserBean> result) {
                    if (result.getCode() == 1) {
                        getInstance().setUser(result.getData());
                        // Reads the field that setUser just replaced, so the ids come from the
                        // fresh server user.
                        String areaIds = user.getResume().getArea_ids();
                        try {
                            List<Province.ProvinceBean.CityBean> selectCities = new ArrayList<>();
                            String[] areaIdArray = areaIds.split(",");
                            for (int i = 0; i < areaIdArray.length; i++) {
                                // For each id, every province is checked. A province whose cid
                                // matches is added as a new CityBean copying its cid and name, and
                                // its cities are then not scanned. Otherwise each of its cities
                                // with a matching cid is added as the existing object. For ids
                                // "3,15", where 3 is a province cid and 15 a city cid in another
                                // province, the list gets two entries.
                                for (int j = 0; j < province.getProvince().size(); j++) {
                                    Province.ProvinceBean provinceBean = province.getProvince().get(j);
                                    if (provinceBean.getCid() == Integer.valueOf(areaIdArray[i])) {
                                        Province.ProvinceBean.CityBean cityBean = new Province.ProvinceBean.CityBean();
                                        cityBean.setCid(provinceBean.getCid());
                                        cityBean.setName(provinceBean.getName());
                                        selectCities.add(cityBean);
                                    } else {
                                        for (int k = 0; k < provinceBean.getCity().size(); k++) {
                                            Province.ProvinceBean.CityBean cityBean = provinceBean.getCity().get(k);
                                            if (cityBean.getCid() == Integer.valueOf(areaIdArray[i])) {
                                                selectCities.add(cityBean);
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only if every id parses and no data is null; any exception
                            // discards the partial list and keeps the previous selection.
                            setSelectCities(selectCities);
                        } catch (Exception e) {

                        }
                    }
                }
            }, getInstance().getUserInfo().getUserinfo().getPhone());
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }
}
