/*
 * Wraps each backend and WeChat endpoint in a one-line method that asks ServiceFactory for an
 * ApiService of RetrofitType.Object, calls the matching interface method with the caller's
 * arguments, and passes the result together with the caller's Subscriber to
 * RetrofitManager.subscribeWithSchedulers. Results reach callers only through that Subscriber,
 * since every public request method returns void. The two image uploads do more: they compress the
 * picked image into a timestamped file on external storage, then build a multipart map of text
 * parts plus a sign computed over exactly those text fields.
 */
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

public class ApiRequests {
    private ApiRequests() {
    }
    /**
     * Lazily created shared instance; the class keeps no other fields, so the instance is only an
     * access point for the request methods.
     */
    private static ApiRequests instance;
    /**
     * Synchronized so that two threads making the first call at the same moment cannot each create
     * an instance; every later call returns the same object.
     */
    public synchronized static ApiRequests getInstance() {
        if (null == instance) {
            instance = new ApiRequests();
        }
        return instance;
    }

    /**
     * The phone and the isUpdate flag go to getCaptcha unchanged; how the flag changes the
     * server's behaviour is not decided here.
     */
    public void requestCaptcha(Subscriber<HttpResult> observer, String phone, int isUpdate) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getCaptcha(phone, isUpdate), observer);
    }

    /**
     * verifyCaptchaLogin always gets a fixed 0 right after the captcha, and the WeChat profile
     * fields (unionId, avatar, nickname, gender) are forwarded unchanged in the order shown.
     */
    public void captchaLogin(Subscriber<HttpResult<UserBean>> observer, String phone, String captcha,
                                  String deviceId, String unionId, String avatar, String nickname, String gender) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .verifyCaptchaLogin(phone, captcha, 0,deviceId,unionId,avatar,nickname,gender), observer);
    }

    public void wechatLogin(Subscriber<HttpResult<UserBean>> observer, String unionId, String deviceId) {
        // wechatLogin always receives a fixed 0 between unionId and deviceId.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .wechatLogin(unionId, 0,deviceId), observer);
    }


    /**
     * The user is looked up by phone number alone; no id or token is added at this layer.
     */
    public void fetchUserByPhone(Subscriber<HttpResult<UserBean>> observer, String phone) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getUserInfo(phone), observer);
    }

    /**
     * The resume id goes through as a String, while updateResume below takes the user id as an
     * int, so callers must convert to suit the method they call.
     */
    public void fetchResumeById(Subscriber<HttpResult<PersonResumeBean>> observer, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getResume(id), observer);
    }


    /**
     * All ten fields are forwarded positionally to ApiService.updateResume, so the argument order
     * here must match that interface method exactly.
     */
    public void updateResume(Subscriber<HttpResult<String>> observer, int userId, int education, int majorId, String majorName, String areaIds, int degree, int politicsFace, int workYears, int targetHire, int gender) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateResume(userId,education,majorId,majorName,  areaIds,  degree,  politicsFace,  workYears,  targetHire,  gender), observer);
    }


    /**
     * Only the four basic fields go to saveResume, and the typed result is the saved
     * PersonResumeBean rather than a plain String.
     */
    public void saveResume(Subscriber<HttpResult<PersonResumeBean>> observer, String userId, int education, int majorId, String majorName) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .saveResume(userId,education,majorId,majorName), observer);
    }


    /**
     * No parameters; the whole area tree comes back parsed as a Province result.
     */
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


    /**
     * Despite the method name, this calls searchMajors with the free-text key plus the education
     * level.
     */
    public void fetchMajorsByCategory(Subscriber<HttpResult<List<MajorBean>>> observer, String searchKey, int education) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .searchMajors(searchKey,education), observer);
    }


    public void editNickname(Subscriber<HttpResult> observer, String userId, String nickname) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .editNickname(userId,nickname), observer);
    }

    public void setRemind(Subscriber<HttpResult> observer, String userId, String examCategoryIds) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .setRemind(userId,examCategoryIds), observer);
    }


    /**
     * The attachment is a String, so an image has to be uploaded first, for example through
     * uploadFeedbackImage, and its reference passed here.
     */
    public void submitFeedback(Subscriber<HttpResult> observer, String userId, String attachment, String content) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .submitFeedback(userId,attachment,content), observer);
    }

    /**
     * 上传头像
     */
    public void uploadAvatarFromFile(Subscriber<HttpResult<UpdateAvatarBean>> subscriber, String path, String id) {
        // The original file is used only for its name in the file part's key; the bytes sent come
        // from the compressed copy.
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();

        // Compressed copies are written under this fixed folder on external storage, which is
        // created on first use.
        String sdPath = Environment.getExternalStorageDirectory().getPath() + "/com.cytevel.gkld/";
        File dir = new File(sdPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The millisecond clock keeps names distinct, e.g. a clock of 12345 ms gives
        // ".../com.cytevel.gkld/IMG12345avatar.jpg"; nothing in this class removes these files
        // after the upload.
        String picPath = sdPath + "IMG" + System.currentTimeMillis() + "avatar.jpg";
        File compressedFile = new File(picPath);
        // An IOException here is only logged. The request is still built and sent with whatever
        // compressedFile then holds, which may be empty or absent.
        try {
            compressedFile.createNewFile();
            ImageUtil.compressImage(path,picPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Seconds, not milliseconds: a clock of 12345678 ms gives the string "12345", and the same
        // string goes to both the text part and the signing map.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        // The id is a String, so String.valueOf hands back the same text; a null id becomes
        // "null", and the signing map below gets the same value, so the two still agree.
        params.put("user_id", createTextBody(String.valueOf(id)));
        params.put("timestamp", createTextBody(timestamp));

        // The signing map repeats exactly the user_id and timestamp text parts, keeping the sign
        // consistent with what is sent; the file part is not included in it.
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("user_id", String.valueOf(id));
        signParams.put("timestamp", timestamp);
        // The file part added next uses a key that closes the name quote and appends a filename,
        // e.g. a picked "photo.png" yields key file"; filename="photo.png, so the header names the
        // original file even though the compressed bytes are sent.
        params.put("sign", createTextBody(SecretUtils.getSign(signParams)));
        // 键名中带上 filename，作为 multipart 的文件部分
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile));
        // The full map, with user_id, timestamp, sign and the file part, is sent through
        // uploadAvatar.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .uploadAvatar(params), subscriber);
    }

    /**
     * 上传头像，不附带 user_id
     */
    public void uploadFeedbackImage(Subscriber<HttpResult<UpdateAvatarBean>> subscriber, String path) {
        // Same flow as uploadAvatarFromFile, with a smaller form: only timestamp, sign and the
        // file part, and the request goes to uploadFeedback instead of uploadAvatar.
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();

        String sdPath = Environment.getExternalStorageDirectory().getPath() + "/com.cytevel.gkld/";
        File dir = new File(sdPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String picPath = sdPath + "IMG" + System.currentTimeMillis() + "avatar.jpg";
        File compressedFile = new File(picPath);

            // As in the avatar upload, a failure to create or compress the file is printed and the
            // upload still proceeds.
            try {
            compressedFile.createNewFile();
            ImageUtil.compressImage(path,picPath);
            } catch (IOException e) {
            e.printStackTrace();
        }

        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("timestamp", createTextBody(timestamp));

        // Here the signed fields are only the timestamp, matching the single text part sent
        // alongside the image.
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("timestamp", timestamp);
        params.put("sign", createTextBody(SecretUtils.getSign(signParams)));
        // 键名中带上 filename，作为 multipart 的文件部分
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile));
        // The typed result is again UpdateAvatarBean, so feedback images come back in the same
        // shape as avatars.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .uploadFeedback(params), subscriber);
    }

    /**
     * Used for every non-file multipart field in both uploads; each such value is labelled
     * "text/html" whatever it actually contains.
     */
    public static RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(
                        MediaType.parse("text/html"), descriptionString);
    }


    /**
     * areaIds and examCategory are passed as single strings; any list encoding is left to the
     * caller, and page selects the result page.
     */
    public void fetchNoticesByType(Subscriber<HttpResult<NoticeBean>> observer, String areaIds, String examCategory, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNotices(areaIds,  examCategory,  page), observer);
    }


    /**
     * The article id goes to getArticleRelationList as an int.
     */
    public void fetchRelationNotices(Subscriber<HttpResult<RelationNoticeBean>> observer, int id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getArticleRelationList(id), observer);
    }


    public void searchByKeyword(Subscriber<HttpResult<SearchBean>> observer, String keyword) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .searchArticles(keyword), observer);
    }


    /**
     * remindId is forwarded with the article, letting the detail request refer to the reminder it
     * was opened from.
     */
    public void fetchNoticeDetail(Subscriber<HttpResult<NoticeDetailBean>> observer, int articleId, int page, String userId, int remindId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNoticeDetail(articleId,  page,  userId,  remindId), observer);
    }


    /**
     * Unlike fetchNoticesByType, this also sends the userId along with the area, category and page
     * filters.
     */
    public void searchJobs(Subscriber<HttpResult<JobSearchBean>> observer, String areaIds, String examCategory, String userId, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getJobSearch(areaIds,  examCategory,  userId,  page), observer);
    }


    /**
     * Named as a list fetch, but it calls getExamDetail; isSearch is an int flag forwarded
     * alongside searchKey.
     */
    public void fetchExamList(Subscriber<HttpResult<ExamListBean>> observer, int examId, String userId, int isSearch, String searchKey, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getExamDetail(examId,  userId,  isSearch,  searchKey,  page), observer);
    }


    public void fetchJobDetail(Subscriber<HttpResult<JobDetailBean>> observer, int id, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getJobDetail(id,  userId), observer);
    }


    /**
     * isIntention is an int flag forwarded unchanged; the result is typed as JobDetailBean.
     */
    public void setJobIntention(Subscriber<HttpResult<JobDetailBean>> observer, int jobId, String userId, int isIntention) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .setJobIntention(jobId,  userId,  isIntention), observer);
    }


    public void fetchUserCompete(Subscriber<HttpResult<UserCompeleteBean>> observer, int jobId, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getUserCompete(jobId,  userId), observer);
    }


    /**
     * isSubscribe is passed as a String, not an int flag, and type selects what subscribeId refers
     * to.
     */
    public void subscribePush(Subscriber<HttpResult> observer, String userId, int subscribeId, String type, String isSubscribe) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .subscribePush(userId,  subscribeId,  type,  isSubscribe), observer);
    }


    /**
     * The parameters arrive as (userId, page, type), but getSubscribeList receives (userId, type,
     * page), so the order differs between this method and the interface call.
     */
    public void fetchSubscriptionList(Subscriber<HttpResult<SubscribeListBean>> observer, String userId, int page, String type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSubscribeList(userId,  type,  page), observer);
    }


    /**
     * Visit history is filtered by the type string; no page number is sent.
     */
    public void fetchFootprints(Subscriber<HttpResult<HistoryFootPrintBean>> observer, String userId, String type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getVisitLog(userId,  type), observer);
    }


    public void fetchNoticeMessages(Subscriber<HttpResult<NoticeMessageBean>> observer, String userId, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getNotice(userId,  page), observer);
    }


    /**
     * Calls setRemindRead with only the user id, so no single notice is chosen here.
     */
    public void markNoticeRead(Subscriber<HttpResult> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .setRemindRead(userId), observer);
    }


    /**
     * The new phone and its captcha are sent together in one request.
     */
    public void editPhone(Subscriber<HttpResult> observer, String userId, String phone, String captcha) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .editPhone(userId,  phone,  captcha), observer);
    }


    /**
     * Only the user id is sent, unlike deleteRemind below, which also names an id and a type.
     */
    public void deleteAllReminds(Subscriber<HttpResult> observer, String userId) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .deleteAllRemind(userId), observer);
    }


    public void deleteRemind(Subscriber<HttpResult> observer, String userId, int id, String type) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .deleteRemind(userId,  id,  type), observer);
    }


    /**
     * No user id is sent; the correction is identified by article id, content and contact only.
     */
    public void submitCorrection(Subscriber<HttpResult> observer, int articleId, String content, String contact) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .submitArticleCorrection(articleId,  content,  contact), observer);
    }


    public void fetchSystemMessages(Subscriber<HttpResult<SystemMessageBean>> observer, String userId, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSysMessages(userId,  page), observer);
    }


    /**
     * The message id is a String here, while fetchRemindMessageDetail below takes an int remindId.
     */
    public void fetchSystemMessageDetail(Subscriber<HttpResult<SystemMessageDetailBean>> observer, String userId, String id) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getSysMessageDetail(userId,  id), observer);
    }


    public void fetchRemindMessageDetail(Subscriber<HttpResult<RemindMessageDetailBean>> observer, String userId, int remindId, int page) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
        .getRemindMessageDetail(userId,  remindId,  page), observer);
    }

    /**
     * No parameters.
     */
    public void fetchBaseData(Subscriber<HttpResult<BaseDataBean>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getBaseData(), observer);
    }

    /**
     * No parameters.
     */
    public void fetchSetsVersion(Subscriber<HttpResult<SetsVersion>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getSetsVersion(), observer);
    }

    /**
     * The result is a bare list inside HttpResult, not a wrapper bean.
     */
    public void fetchHotKeywords(Subscriber<HttpResult<List<HotKeyWordsBean>>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getHotKeywords(), observer);
    }
    /**
     * The response is parsed straight into WXUserBean, with no HttpResult wrapper.
     */
    public void fetchWechatAccessToken(Subscriber<WXUserBean> observer, String appId, String secret, String code, String grantType) {
        // appId, secret, code and grantType are forwarded exactly as given.
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getWxAccessToken(appId, secret,code,grantType), observer);
    }

    /**
     * Like the token call, the result is WxUserInfoBean itself, not wrapped in HttpResult; the
     * access token and openid come from that earlier call.
     */
    public void fetchWechatUserInfo(Subscriber<WxUserInfoBean> observer, String accesstoken, String openid) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getWxUserInfo(accesstoken, openid), observer);
    }

    /**
     * The job ids to compare travel as one String, passed through unchanged.
     */
    public void fetchCompareResult(Subscriber<HttpResult<CompareBean>> observer, String compareJobIds) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getJobCompare(compareJobIds), observer);
    }

    /**
     * No parameters; calls getClause and parses the reply as WebContentBean.
     */
    public void fetchWebContent(Subscriber<HttpResult<WebContentBean>> observer) {
        RetrofitManager.subscribeWithSchedulers(ServiceFactory.createService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .getClause(), observer);
    }
}
