/*
 * Declares the HTTP endpoints the app calls as Retrofit methods that each return an RxJava
 * Observable. Most responses are wrapped in HttpResult with a typed data payload, or a raw
 * HttpResult where no payload is read. The two WeChat calls return their bean directly and use
 * absolute URLs, which Retrofit uses instead of the base URL. Form-encoded POSTs go through
 * AuthInterceptor's form-signing branch, multipart uploads pass unsigned, and GET parameters are
 * signed from the query string.
 */
package com.cytevel.gkld.api.service;

import com.cytevel.gkld.api.bean.HttpResult;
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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * 获取baseData
     */
    @GET("/api/sets/get")
    Observable<HttpResult<BaseDataBean>> getBaseData();


    /**
     * 获取用户对某职位的竞争情况
     */
    @GET("/api/exam/getUserCompete")
    Observable<HttpResult<UserCompeleteBean>> getUserCompete(
                                   @Query("job_id")  int   job_id,
                                   @Query("user_id") String user_id);


    /**
     * 获取消息计数
     */
    @GET("/api/remind/msgCount")
    Observable<HttpResult<MsgCountBean>> getMsgCount(                                  @Query("user_id") String user_id );


    /**
     * 搜索专业
     */
    @GET("/api/major/search")
    Observable<HttpResult<List<MajorBean>>> searchMajors(
                                   @Query("search_key") String search_key,
                                   @Query("education") int education);

    /**
     * 删除某条招聘提醒
     */
    @GET("/api/remind/delete")
    Observable<HttpResult> deleteRemind(
                                   @Query("user_id") String user_id,
                                   @Query("id") int id,
                                   @Query("type") String type);

    /**
     * 设置招聘提醒
     */
    @GET("/api/remind/setRemind")
    Observable<HttpResult> setRemind(@Query("user_id") String user_id,
                                  @Query("exam_category_ids") String exam_category_ids);


    /**
     * 获取招聘提醒设置信息
     */
    @GET("/api/remind/getRemindSet")
    Observable<HttpResult<RemindSetBean>> getRemindSet(@Query("user_id") String user_id);

    /**
     * 设置所有招聘提醒为已读
     */
    @GET("/api/remind/setIsRead")
    Observable<HttpResult> setRemindRead(@Query("user_id") String user_id);

    /**
     * 删除所有招聘提醒
     */
    @GET("/api/remind/deleteAll")
    Observable<HttpResult> deleteAllRemind(@Query("user_id") String user_id);

    /**
     * 获取招聘提醒
     */
    @GET("/api/notice/get")
    Observable<HttpResult<NoticeMessageBean>> getNotice(@Query("user_id") String user_id,
                                                   @Query("page") int page);

    /**
     * 获取招聘提醒详情
     */
    @GET("/api/notice/detail")
    Observable<HttpResult<RemindMessageDetailBean>> getRemindMessageDetail(@Query("user_id") String user_id,
                                                   @Query("id") int id,
                                                   @Query("page") int page);


    /**
     * 保存用户信息
     */
    @POST("/api/v2/login/resume/save")
    @FormUrlEncoded
    Observable<HttpResult<PersonResumeBean>> saveResume(
                                          @Field("user_id") String user_id,
                                          @Field("education") int education,
                                          @Field("major_id") int major_id,
                                          @Field("major_name") String major_name
                                          );

    /**
     * 修改用户信息
     */
    @POST("/api/resume/modify")
    @FormUrlEncoded
    Observable<HttpResult<String>> updateResume(        @Field("user_id") int user_id,
                                                    @Field("education") int education,
                                                    @Field("major_id") int major_id,
                                                    @Field("major_name") String major_name,
                                                    @Field("area_ids") String area_ids,
                                                    @Field("degree") int degree,
                                                   @Field("politics_face") int politics_face,
                                                   @Field("work_years") int work_years,
                                                   @Field("target_hire") int target_hire,
                                                   @Field("gender") int gender
                                                   );

    /**
     * 获取用户简历
     */
    @GET("/api/resume/get")
    Observable<HttpResult<PersonResumeBean>> getResume(@Query("user_id") String user_id);


    /**
     * 获取系统消息列表
     */
    @GET("/api/sysmsg/get")
    Observable<HttpResult<SystemMessageBean>> getSysMessages(@Query("user_id") String user_id,
                                                    @Query("page") int page);


    /**
     * 获取系统消息详情
     */
    @GET("/api/sysmsg/detail")
    Observable<HttpResult<SystemMessageDetailBean>> getSysMessageDetail(@Query("user_id") String user_id,
                                                                                      @Query("id") String id);

    /**
     * 获取协议内容
     */
    @GET("/api/sets/clause")
    Observable<HttpResult<WebContentBean>> getClause();


    /**
     * 提交反馈
     */
    @POST("/api/user/feedbackSave")
    @FormUrlEncoded
    Observable<HttpResult> submitFeedback(@Field("user_id") String user_id , @Field("attachment") String attachment , @Field("content") String content);

    /**
     * 上传反馈附件
     */
    @Multipart
    @POST("/api/user/feedbackUpload")
    Observable<HttpResult<UpdateAvatarBean>> uploadFeedback(@PartMap Map<String, RequestBody> params);

    /**
     * 职位搜索
     */
    @GET("/api/v2/exam/get")
    Observable<HttpResult<JobSearchBean>> getJobSearch(
            @Query("area_ids") String user_area_id,
            @Query("exam_category") String exam_category_id,
            @Query("user_id")       String user_id,
            @Query("page") int page);

    /**
     * 获取职位详情
     */
    @GET("/api/v2/exam/jobDetail")
    Observable<HttpResult<JobDetailBean>> getJobDetail(@Query("job_id")  int job_id,
                                                    @Query("user_id") String user_id);

    /**
     * 设置职位意向
     */
    @GET("/api/exam/jobIntention")
    Observable<HttpResult<JobDetailBean>> setJobIntention(@Query("job_id")  int job_id,
                                                    @Query("user_id") String user_id,
                                                    @Query("is_intention") int is_intention);

   /**
    * 获取考试的详细信息
     * @param search_key  搜索关键字
     */
    @GET("/api/v2/exam/detail")
    Observable<HttpResult<ExamListBean>> getExamDetail(@Query("exam_id")  int exam_id,
                                                    @Query("user_id") String user_id,
                                                    @Query("is_search") int is_search,
                                                @Query("search_key") String search_key,
                                                    @Query("page") int page);

    /**
     * 获取职位对比信息
     */
    @GET("/api/exam/jobCompare")
    Observable<HttpResult<CompareBean>> getJobCompare(@Query("compare_job_ids")  String compare_job_ids);


    /**
     * 获取省市地区数据
     */
    @GET("api/area/data")
    Observable<HttpResult<Province>> getAreaData();

    /**
     * 通过手机号获取用户信息
     */
    @GET("/api/login/getUserInfo")
    Observable<HttpResult<UserBean>> getUserInfo( @Query("phone") String phone
         );

    /**
     * 获取验证码
     */
    @GET("/api/login/captcha/get")
    Observable<HttpResult> getCaptcha( @Query("phone") String phone, @Query("is_update") int is_update );

    /**
     * 上传头像
     */
    @Multipart
    @POST("/api/user/avatarUpload")
    Observable<HttpResult<UpdateAvatarBean>> uploadAvatar(@PartMap Map<String, RequestBody> params);

    /**
     * 修改昵称
     */
    @POST("/api/user/editNickname")
    @FormUrlEncoded
    Observable<HttpResult> editNickname(@Field("user_id") String user_id , @Field("nickname") String nickname);

    /**
     * 修改手机号
     * @param phone  修改后的电话
     * @param captcha 验证码
     */
    @POST("/api/user/editPhone")
    @FormUrlEncoded
    Observable<HttpResult> editPhone(@Field("user_id") String user_id , @Field("phone") String phone,@Field("captcha") String captcha);

    /**
     * 验证码登录
     */
    @GET("api/login/captcha/verify")
    Observable<HttpResult<UserBean>> verifyCaptchaLogin( @Query("phone") String phone,
                                 @Query("captcha") String captcha,
                                 @Query("device_type") int device_type,
                                 @Query("device_id") String device_id,
                                 @Query("union_id"   ) String unionId,
                                 @Query("avatar"   ) String avatar,
                                 @Query("nickname"   ) String nickname,
                                 @Query("gender"   ) String gender
                                 );

    /**
     * 获取微信 access_token
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXUserBean> getWxAccessToken( @Query("appid") String appId,
                                                             @Query("secret") String secret,
                                                             @Query("code") String code,
                                                             @Query("grant_type") String grant_type
                                         );

    /**
     * 微信登录
     */
    @GET("/api/login/wechat")
    Observable<HttpResult<UserBean>> wechatLogin( @Query("union_id") String union_id ,
                                @Query("device_type") int device_type,
                                @Query("device_id") String device_id

    );

    /**
     * 获取微信用户信息数据
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserInfoBean> getWxUserInfo( @Query("access_token") String access_token ,
                                                             @Query("openid") String openid );

    /**
     * 获取配置版本
     */
    @GET("/api/sets/version")
    Observable<HttpResult<SetsVersion>> getSetsVersion();

    /**
     * 获取资讯列表
     */
    @GET("/api/v2/article/get")
    Observable<HttpResult<NoticeBean>> getNotices(
                                           @Query("area_ids")       String user_area_id,
                                           @Query("exam_category") String examCate_nameId,
                                           @Query("page")           int pageNo   );

    /**
     * 获取资讯详情
     */
    @GET("/api/article/detail")
    Observable<HttpResult<NoticeDetailBean>> getNoticeDetail(@Query("article_id")  int id ,@Query("page")  int pagNO
    , @Query("user_id") String user_id,@Query("remind_id")  int remind_id);

    /**
     * 获取资讯热点词
     */
    @GET("/api/article/hot_keywords")
    Observable<HttpResult<List<HotKeyWordsBean>>> getHotKeywords();

    /**
     * 查询获取历史浏览记录
     */
    @GET("/api/my/visitLog")
    Observable<HttpResult<HistoryFootPrintBean>> getVisitLog( @Query("user_id") String    user_id,
                                                   @Query("type") String  type);

    /**
     * 关键词搜索
     */
    @GET("/api/article/search")
    Observable<HttpResult<SearchBean>> searchArticles(@Query("keyword")  String      keyword);

    /**
     * 订阅推送
     */
    @GET("/api/subscribePush")
    Observable<HttpResult> subscribePush(@Query("user_id")  String   user_id,
                                                      @Query("subscribe_id") int subscribe_id,
                                                      @Query("type") String           type,
                                                      @Query("is_subscribe") String is_subscribe);

    /**
     * 获取自己的订阅列表
     */
    @GET("/api/subscribe/getList")
    Observable<HttpResult<SubscribeListBean>> getSubscribeList(@Query("user_id")        String    user_id,
                                              @Query("type")           String   type ,
                                              @Query("page")           int              pageNo);


    /**
     * 获取资讯关联列表
     */
    @GET("/api/article/getArticleRelationList")
    Observable<HttpResult<RelationNoticeBean>> getArticleRelationList( @Query("article_id")  int article_id);

    /**
     * 提交资讯纠错
     */
    @GET("/api/article/correction")
    Observable<HttpResult> submitArticleCorrection(
            @Query("article_id")  int article_id,
            @Query("content") String content,
            @Query("contact") String contact);

        }
