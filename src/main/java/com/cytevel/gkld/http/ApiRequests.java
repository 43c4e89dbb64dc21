package com.cytevel.gkld.http;

import android.os.Environment;

import com.cytevel.gkld.Utils.ImageUtil;
import com.cytevel.gkld.Utils.SecretUtils;
import com.cytevel.gkld.api.RetrofitManager;
import com.cytevel.gkld.api.ServiceFactory;
import com.cytevel.gkld.api.bean.HttpResult;
import com.cytevel.gkld.api.service.ApiService;
import com.cytevel.gkld.bean.BaseDataBean;
import com.cytevel.gkld.bean.CompareBean;
import com.cytevel.gkld.bean.ExamListBean;
import com.cytevel.gkld.bean.HistoryFootPrintBean;
import com.cytevel.gkld.bean.HotKeyWordsBean;
import com.cytevel.gkld.bean.JobDetailBean;
import com.cytevel.gkld.bean.JobSearchBean;
import com.cytevel.gkld.bean.MajorBean;
import com.cytevel.gkld.bean.MsgCountBean;
import com.cytevel.gkld.bean.NoticeBean;
import com.cytevel.gkld.bean.NoticeDetailBean;
import com.cytevel.gkld.bean.NoticeMessageBean;
import com.cytevel.gkld.bean.PersonResumeBean;
import com.cytevel.gkld.bean.Province;
import com.cytevel.gkld.bean.RelationNoticeBean;
import com.cytevel.gkld.bean.RemindMessageDetailBean;
import com.cytevel.gkld.bean.RemindSetBean;
import com.cytevel.gkld.bean.SearchBean;
import com.cytevel.gkld.bean.SetsVersion;
import com.cytevel.gkld.bean.SubscribeListBean;
import com.cytevel.gkld.bean.SystemMessageBean;
import com.cytevel.gkld.bean.SystemMessageDetailBean;
import com.cytevel.gkld.bean.UpdateAvatarBean;
import com.cytevel.gkld.bean.UserBean;
import com.cytevel.gkld.bean.UserCompeleteBean;
import com.cytevel.gkld.bean.WXUserBean;
import com.cytevel.gkld.bean.WebContentBean;
import com.cytevel.gkld.bean.WxUserInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Each method builds a fresh ApiService through ServiceFactory and passes the resulting call and
 * the caller's observer to RetrofitManager.subscribeWithSchedulers. Results and errors arrive only
 * through that observer, and this class keeps no state between calls.
 */
public class ApiRequests {
    private ApiRequests() {
    }
    private static ApiRequests instance;
    /**
     * The instance is created lazily, and the method is synchronized so concurrent first calls
     * share one instance.
     */
    public synchronized static ApiRequests getInstance() {
        if (null == instance) {
            instance = new ApiRequests();
        }
        return instance;
    }

    public void requestByKeyAndType(Subscriber<HttpResult> observer, String mobile, int keyType) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getCaptcha(mobile, keyType), observer);
    }

    public void submitUserProfile(Subscriber<HttpResult<UserBean>> observer, String mobile, String captcha,
                                  String channenlId, String channenlName, String nickName, String pro, String city) {
        // verifyCaptchaLogin always receives a fixed 0 as its third argument, and callers cannot
        // change it.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .verifyCaptchaLogin(mobile, captcha, 0,channenlId,channenlName,nickName,pro,city), observer);
    }

    public void fetchUserByAccount(Subscriber<HttpResult<UserBean>> observer, String account, String password) {
        // wechatLogin always receives a fixed 0 between account and password.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .wechatLogin(account, 0,password), observer);
    }


    public void fetchUserById(Subscriber<HttpResult<UserBean>> observer, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getUserInfo(id), observer);
    }

    public void fetchResumeById(Subscriber<HttpResult<PersonResumeBean>> observer, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getResume(id), observer);
    }


    public void submitJobApplication(Subscriber<HttpResult<String>> observer, int userId, int resumeId, int submitId, String cid, String jobId, int sex, int nation, int education, int school, int major) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateResume(userId,resumeId,submitId,cid,  jobId,  sex,  nation,  education,  school,  major), observer);
    }


    /**
     * The arguments are sent through saveResume, in the order name, userId, page, token.
     */
    public void fetchResumeByPage(Subscriber<HttpResult<PersonResumeBean>> observer, String name, int userId, int page, String token) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .saveResume(name,userId,page,token), observer);
    }


    public void fetchProvinces(Subscriber<HttpResult<Province>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getAreaData(), observer);
    }


    public void fetchMessageCount(Subscriber<HttpResult<MsgCountBean>> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getMsgCount(userId), observer);
    }


    public void fetchRemindSettings(Subscriber<HttpResult<RemindSetBean>> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getRemindSet(userId), observer);
    }


    public void fetchMajorsByCategory(Subscriber<HttpResult<List<MajorBean>>> observer, String nation, int cid) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .searchMajors(nation,cid), observer);
    }


    /**
     * Sends newValue for userId through editNickname.
     */
    public void updateUserField(Subscriber<HttpResult> observer, String userId, String newValue) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .editNickname(userId,newValue), observer);
    }

    /**
     * Sends newValue for userId through setRemind.
     */
    public void sendVerificationCode(Subscriber<HttpResult> observer, String userId, String newValue) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .setRemind(userId,newValue), observer);
    }


    /**
     * Sends advice and photo for userId through submitFeedback.
     */
    public void registerUser(Subscriber<HttpResult> observer, String userId, String advice, String photo) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .submitFeedback(userId,advice,photo), observer);
    }

    /**
     * 上传头像
     */
    public void uploadAvatarFromFile(Subscriber<HttpResult<UpdateAvatarBean>> subscriber, String path, String id) {
        // Only the source file's name is used from this object; the uploaded bytes come from the
        // compressed copy built below.
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();

        // The folder sits at the external storage root and is created on first use. The result of
        // mkdirs is not checked, so a failure shows up as an IOException from createNewFile below.
        String sdPath = Environment.getExternalStorageDirectory().getPath() + "/com.cytevel.gkld/";
        File dir = new File(sdPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The millisecond stamp gives each upload its own file name. The compressed copy is left
        // in the folder after the request.
        String picPath = sdPath + "IMG" + System.currentTimeMillis() + "avatar.jpg";
        File myCaptureFile = new File(picPath);
        // An IOException here is only logged. The request is still built and sent with whatever
        // myCaptureFile then holds, which may be empty or absent.
        try {
            myCaptureFile.createNewFile();
            ImageUtil.compressImage(path,picPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The timestamp is in whole seconds, for example 12345678 ms becomes "12345". The same
        // string goes into both the form field and the signed map, so the two must stay identical.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("user_id", createTextBody(String.valueOf(id)));
        params.put("timestamp", createTextBody(String.valueOf(timestamp)));

        // The sign covers only user_id and timestamp, taken from a plain String map rather than
        // the RequestBody parts. Any field added to params that the server checks must also be
        // added here.
        HashMap<String, String> hashparmas = new HashMap<>();
        hashparmas.put("user_id", String.valueOf(id));
        hashparmas.put("timestamp", String.valueOf(timestamp));
        params.put("sign", createTextBody(String.valueOf(SecretUtils.getSign(hashparmas))));
        // 键名中带上 filename，作为 multipart 的文件部分
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), myCaptureFile));
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .uploadAvatar(params), subscriber);
    }

    /**
     * 上传头像，不附带 user_id
     */
    public void uploadAvatarByTimestamp(Subscriber<HttpResult<UpdateAvatarBean>> subscriber, String path) {
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();

        String sdPath = Environment.getExternalStorageDirectory().getPath() + "/com.cytevel.gkld/";
        File dir = new File(sdPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String picPath = sdPath + "IMG" + System.currentTimeMillis() + "avatar.jpg";
        File myCaptureFile = new File(picPath);

            try {
            myCaptureFile.createNewFile();
            ImageUtil.compressImage(path,picPath);
            } catch (IOException e) {
            e.printStackTrace();
        }

        // Seconds, as in uploadAvatarFromFile. This value is both sent and signed.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("timestamp", createTextBody(String.valueOf(timestamp)));

        HashMap<String, String> hashparmas = new HashMap<>();
        hashparmas.put("timestamp", String.valueOf(timestamp));
        params.put("sign", createTextBody(String.valueOf(SecretUtils.getSign(hashparmas))));
        // 键名中带上 filename，作为 multipart 的文件部分
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), myCaptureFile));
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .uploadFeedback(params), subscriber);
    }

    /**
     * Every plain form field in the uploads is wrapped with the text/html media type.
     */
    public static RequestBody createTextBody(String descriptionString) {
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("text/html"), descriptionString);
        return requestBody;
    }


    public void fetchNoticesByType(Subscriber<HttpResult<NoticeBean>> observer, String cid, String page, int sourceId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNotices(cid,  page,  sourceId), observer);
    }


    public void fetchRelationNotices(Subscriber<HttpResult<RelationNoticeBean>> observer, int id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getArticleRelationList(id), observer);
    }


    public void searchByKeyword(Subscriber<HttpResult<SearchBean>> observer, String keyword) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .searchArticles(keyword), observer);
    }


    public void fetchNoticeDetail(Subscriber<HttpResult<NoticeDetailBean>> observer, int cid, int aid, String userId, int type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNoticeDetail(cid,  aid,  userId,  type), observer);
    }


    public void searchJobs(Subscriber<HttpResult<JobSearchBean>> observer, String keyword, String page, String userId, int type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getJobSearch(keyword,  page,  userId,  type), observer);
    }


    public void fetchExamList(Subscriber<HttpResult<ExamListBean>> observer, int cid, String userId, int jobId, String id, int type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getExamDetail(cid,  userId,  jobId,  id,  type), observer);
    }


    public void fetchJobDetail(Subscriber<HttpResult<JobDetailBean>> observer, int id, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getJobDetail(id,  userId), observer);
    }


    public void fetchJobDetailWithFlag(Subscriber<HttpResult<JobDetailBean>> observer, int id, String userId, int flag) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getJobIntention(id,  userId,  flag), observer);
    }


    public void fetchUserComplete(Subscriber<HttpResult<UserCompeleteBean>> observer, int cid, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getUserCompete(cid,  id), observer);
    }


    /**
     * Passes the four arguments to subscribePush in the same order.
     */
    public void fetchSubscriptions(Subscriber<HttpResult> observer, String timestamp, int articleId, String articleCategoryId, String majorCategoryId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .subscribePush(timestamp,  articleId,  articleCategoryId,  majorCategoryId), observer);
    }


    /**
     * The argument order differs from the parameter list: userId is passed before page.
     */
    public void fetchSubscriptionList(Subscriber<HttpResult<SubscribeListBean>> observer, String id, int page, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSubscribeList(id,  userId,  page), observer);
    }


    public void fetchFootprints(Subscriber<HttpResult<HistoryFootPrintBean>> observer, String userId, String page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getVisitLog(userId,  page), observer);
    }


    public void fetchNoticeMessages(Subscriber<HttpResult<NoticeMessageBean>> observer, String userId, int belongCid) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNotice(userId,  belongCid), observer);
    }


    public void markNoticeRead(Subscriber<HttpResult> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .setRemindRead(userId), observer);
    }


    /**
     * Sends id, time1 and time2 through editPhone.
     */
    public void updateRemindSetting(Subscriber<HttpResult> observer, String id, String time1, String time2) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .editPhone(id,  time1,  time2), observer);
    }


    /**
     * Calls deleteAllRemind for userId.
     */
    public void cancelSubscription(Subscriber<HttpResult> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .deleteAllRemind(userId), observer);
    }


    /**
     * Calls deleteRemind with userId, type and webCategoryId.
     */
    public void fetchRemindMessages(Subscriber<HttpResult> observer, String userId, int type, String webCategoryId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .deleteRemind(userId,  type,  webCategoryId), observer);
    }


    /**
     * Sends articlePost for article aid through submitArticleCorrection.
     */
    public void submitFeedback(Subscriber<HttpResult> observer, int aid, String userId, String articlePost) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .submitArticleCorrection(aid,  userId,  articlePost), observer);
    }


    public void fetchSystemMessages(Subscriber<HttpResult<SystemMessageBean>> observer, String userId, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSysMessages(userId,  page), observer);
    }


    public void fetchSystemMessageDetail(Subscriber<HttpResult<SystemMessageDetailBean>> observer, String userId, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSysMessageDetail(userId,  id), observer);
    }


    public void fetchRemindMessageDetail(Subscriber<HttpResult<RemindMessageDetailBean>> observer, String userId, int remindId, int p) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getRemindMessageDetail(userId,  remindId,  p), observer);
    }

    public void fetchBaseData(Subscriber<HttpResult<BaseDataBean>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getBaseData(), observer);
    }

    public void fetchSetsVersion(Subscriber<HttpResult<SetsVersion>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getSetsVersion(), observer);
    }

    public void fetchHotKeywords(Subscriber<HttpResult<List<HotKeyWordsBean>>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getHotKeywords(), observer);
    }
    /**
     * This overload differs from the three-string registerUser by its extra string argument. It is
     * parsed straight into WXUserBean rather than an HttpResult wrapper.
     */
    public void registerUser(Subscriber<WXUserBean> observer, String grantType, String appID, String appSecret, String code) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getWxAccessToken(grantType, appID,appSecret,code), observer);
    }

    /**
     * The response is parsed straight into WxUserInfoBean, with no HttpResult wrapper.
     */
    public void fetchWechatUserInfo(Subscriber<WxUserInfoBean> observer, String accesstoken, String openid) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getWxUserInfo(accesstoken, openid), observer);
    }

    public void fetchCompareResult(Subscriber<HttpResult<CompareBean>> observer, String sets) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getJobCompare(sets), observer);
    }

    public void fetchWebContent(Subscriber<HttpResult<WebContentBean>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getClause(), observer);
    }
}
