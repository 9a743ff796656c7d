/*
 * Declares the HTTP endpoints the app calls for agency settings, courses and videos, live classes,
 * accounts, orders, collections, messages, coupons and comments, as a Retrofit interface with no
 * code of its own. Retrofit turns each method's annotations into one request and parses the
 * response into the entity type named in the returned Observable; the request is sent only when
 * that Observable is subscribed. Most routes go to index.php, with the module and action in the
 * query string; some of these carry oauth_token values as query parameters. Routes built on
 * newApiDomain use REST-style paths and carry an agencytoken header instead.
 */
package com.brarovia.newyunketang.model.api;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.AppConfigEntity;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.ChatEntity;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.model.entity.CourseTaskEntity;
import com.brarovia.newyunketang.model.entity.DistributeEntity;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.model.entity.MessageNumberEntity;
import com.brarovia.newyunketang.model.entity.MessageUrlEntity;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.model.entity.ProfileMenusEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.model.entity.SchoolNoticeEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.model.entity.SearchSchoolLikeNameEntity;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.model.entity.UserBaseEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.model.entity.VIPExplainEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.model.entity.VideoLifeEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.model.entity.WxLoginResEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** 基础数据管理类
 */
public interface ApiService {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant;
     * that is what lets it be concatenated inside the annotation paths below. Whatever it holds is
     * put in front of each of those paths.
     */
    String newApiDomain = ""; //新版接口

    /**
     * Deprecated methods still build and send requests; the annotation only makes the compiler
     * warn at call sites. The long agency_id goes into the form body as decimal text, for example
     * 1024 becomes "agency_id=1024".
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?act=GetAppConfig&app=api&mod=Teacher")
    Observable<AppConfigEntity> loadAppConfig(@Field("agency_id") long agencyId);

    /**
     * A GET cannot carry a form body, so agency_id travels as a query parameter appended after the
     * fixed act parameter.
     */
    @GET("index.php?app=api&mod=Teacher&act=getAppBaseConf")
    Observable<HighCustomEntity> loadHighCustom(@Query("agency_id") long agencyId);

    /**
     * Same agency_id value as the two calls above, but posted as a form field rather than sent in
     * the URL.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=AboutAgency")
    Observable<AboutSchoolEntity> aboutSchool(@Field("agency_id") long agencyId);

    /**
     * Both tokens are sent in the query string, so they become part of the request URL. If either
     * argument is null, Retrofit omits that parameter instead of sending it empty.
     */
    @GET("index.php?app=api&mod=Teacher&act=getBanner")
    Observable<BannerEntity> loadBanner(@Query("oauth_token_secret") String oauthTokenSecret,
                                        @Query("oauth_token") String oauthToken);

    //h5config
    @GET(newApiDomain+"api/h5-config")
    Observable<H5ConfigEntity> h5config_v2(@Header("agencytoken") String AgencyToken);

    /**
     * Relative paths like this one are resolved against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoChapter")
    Observable<RecordLessonChapterEntity> loadRecordLessonChapter(@Field("courseId") int courseId);

    /**
     * Needs both ids; each int is written as plain decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetAllFileByChapterId")
    Observable<RecordLessonVideoEntity> loadRecordLessonVideo(@Field("courseId") int courseId,
                                                              @Field("chapterId") int chapterId);

    /**
     * Only the page number is sent; the server chooses the page size.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=videoList")
    Observable<OnLineVideoEntity> loadOnlineVideo(@Field("page") int page);

    /**
     * Every map entry is form-encoded alongside page and count. A key that is also "page" or
     * "count" is sent twice, because Retrofit does not merge them. A null map, or a null key or
     * value in it, makes Retrofit throw an IllegalArgumentException before anything is sent.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetSearch")
    Observable<SearchLessonEntity> searchLessons(@FieldMap Map<String, String> fields,
                                                 @Field("page") int page, @Field("count") int count);

    /**
     * Posts to the same action as loadDiscoverLessonCategory below, but with a caller-built set of
     * fields. Any paging has to be placed in the map.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> loadDiscoverLesson(@FieldMap Map<String, String> fields);

    /**
     * Same action as loadDiscoverLesson, with only a page field. Both methods parse the response
     * into RecordLessonEntity.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=NewGetAllVideo")
    Observable<RecordLessonEntity> loadDiscoverLessonCategory(@Field("page") int page);

    /**
     * An absolute URL in the annotation replaces the configured base URL, so this request's host
     * does not depend on how the Retrofit instance was built.
     */
    @FormUrlEncoded
    @POST("http://directory.example/index.php?app=api&mod=Teacher&act=searchAgency")
    Observable<SearchSchoolLikeNameEntity> searchSchool(@Field("agency_name") String agencyName);

    /**
     * Looks up an agency by its name, sent as a form field, rather than by a numeric id.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=getAgency")
    Observable<SchoolEntity> searchSchoolDetail(@Field("agency_name") String agencyName);

    /**
     * All six values are form fields. Any argument passed as null is left out of the body rather
     * than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=app_regist")
    Observable<RegisterEntity> register(@Field("phone") String phone, @Field("password") String password,
                                        @Field("agency") String agency, @Field("code") String code,
                                        @Field("openid") String openid, @Field("mac") String mac);

    /**
     * The course id and the device mac are posted together in the same form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getCourseVideo")
    Observable<LessonCatalogEntity> loadLessonCatalog(@Field("course_id") int courseId, @Field("mac") String mac);

    /**
     * The video id is posted as an int form field named vid.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=videoInfo")
    Observable<LessonInfoEntity> loadLessonInfo(@Field("vid") int vid);

    /**
     * Both values go in the query string; type is passed through as text.
     */
    @GET("index.php?app=api&mod=Video&act=GetIntroOfVideo")
    Observable<LessonDetailIntroEntity> loadLessonIntro(@Query("videoId") int videoId,
                                                        @Query("type") String type);

    @POST("index.php?app=api&mod=Video")
    Observable<MyLessonsEntity> loadVIPFreeLesson(@Query("act")String act);

    /**
     * The three ints are posted as decimal form fields.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=vefiAuth")
    Observable<BaseEntity> loadVideoUrl(@Field("fid") int fid,
                                        @Field("course_id") int courseId,
                                        @Field("type") int type);

    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=Frequency")
    @Deprecated
    Observable<VideoLifeEntity> loadVideoLife(@Field("course_id") String courseId, @Field("Num") String num);

    /**
     * All three values are strings. A null argument drops that field from the body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetVideoInfo")
    Observable<LocalVideoAuthEntity> loadVideoAuth(@Field("vid") String vid,
                                                   @Field("mac") String mac,
                                                   @Field("rand_enc") String rand_enc);

    /**
     * The caller picks the page, the page size and the status filter; all three are sent as ints.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetLiveListByStatus")
    Observable<LivesEntity> loadLives(@Field("page") int page,
                                      @Field("count") int count,
                                      @Field("status") int status);

    /**
     * No parameters, so the POST goes out with an empty body. Any user identity has to come from
     * outside this method, for example from a header or cookie added by the HTTP client.
     */
    @POST("index.php?app=api&mod=User&act=getTikuInfo")
    Observable<ExamEntity> loadExamInfo();

    /**
     * Takes only the live id. Like the next two calls, it posts lid as its single form field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=CheckLiveHaveAuth")
    Observable<LiveAuthEntity> checkLiveAuth(@Field("lid") int lid);

    /**
     * Posts the same lid as checkLiveAuth to a different action.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetIntro")
    Observable<LiveIntroEntity> loadLiveIntro(@Field("lid") int lid);

    /**
     * Also keyed only by lid; the response type is LiveVideosEntity.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=Catalog")
    Observable<LiveVideosEntity> loadLiveVideos(@Field("lid") int lid);

    /**
     * The replay id is sent as a string, not as an int like the live ids.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPlayUrl")
    Observable<ReplayUrlEntity> loadReplayUrl(@Field("replayId") String replayId);

    /**
     * wc is sent as an int and ver as a string, together with the course id and the device mac.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetPullUrl")
    Observable<LivePullUrlEntity> loadLiveUrl(@Field("courseId") int courseId, @Field("mac") String mac,
                                              @Field("wc") int wc, @Field("ver") String ver);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL has. The paths without a leading slash keep that segment.
     */
    @FormUrlEncoded
    @POST("/index.php?app=api&mod=Live&act=GetPushUrlOther")
    Observable<LivePullUrlEntity> loadSmallClassLiveUrl(@Field("courseId") int courseId, @Field("mac") String mac,
                                                        @Field("wc") int wc);

    /**
     * code fills the {code} segment and is URL-encoded. A null code makes Retrofit throw, while a
     * null field or header value is just left out. The agencytoken header goes with the form body.
     */
    @FormUrlEncoded
    @POST("api/wechat/app-oauth/{code}")
    Observable<WxLoginResEntity> wechatLogin_V2(@Header("agencytoken")String AgencyToken,
                                                @Path("code") String code,
                                                @Field("app_id") String app_id,
                                                @Field("mac") String mac,
                                                @Field("modelNum") String modelNum,
                                                @Field("version") String version);

    /**
     * Posts an openid and agencyId with the device details and parses the reply as the same
     * UserEntity that login returns.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=GetWxLoginOpenIdByCode")
    Observable<UserEntity> wechatLogin(@Field("openid") String openid, @Field("agencyId") long agencyId,
                                       @Field("mac") String mac, @Field("modelNum") String modelNum,
                                       @Field("version") String version);

    /**
     * Sends the account name and password, plus the openid, agency id and device details, to the
     * BindOldAccount action. The reply is parsed into UserEntity.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=BindOldAccount")
    Observable<UserEntity> wechatBindYKTAccount(@Field("uname") String uname, @Field("upwd") String upwd,
                                                @Field("openid") String openid, @Field("agencyId") long agencyId,
                                                @Field("mac") String mac, @Field("modelNum") String modelNum,
                                                @Field("version") String version);

    //绑定三方账号
    @FormUrlEncoded
    @POST(newApiDomain+"api/wechat/bind/{code}")
    Observable<BindWechatEntity> bindWechat_v2(@Path("code") String code,
                                               @Header("agencytoken") String agencyToken,
                                               @Field("app_id") String app_id);

    /**
     * uid and agencyId are boxed Longs, so a null leaves that field out of the body instead of
     * failing. The primitive parameters elsewhere are always sent.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=JHM&act=activate")
    Observable<BaseEntity> activeProduct(@Field("jhm") String jhm, @Field("uid") Long uid,
                                         @Field("agencyId")Long agencyId);

    /**
     * The fixed query already names the module; the caller-chosen act is appended to it, so one
     * method can hit several Login actions. phone, mac and teacherId go in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login")
    Observable<BaseEntity> getSMSCode(@Query("act") String act, @Field("phone") String phone,
                                          @Field("mac") String mac, @Field("teacherId") long teacherId);

    /**
     * Posts the phone number and the code as two form fields to the bingPhone action.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=bingPhone")
    Observable<BaseEntity> bindPhone(@Field("phone") String phone, @Field("code") String code);

    //登陆

    @FormUrlEncoded
    @POST(newApiDomain + "api/login")
    Observable<UserEntity> login_v2(@Header("agencytoken") String AgencyToken,
                                    @Field("uname") String userName,
                                    @Field("upwd") String password,
                                    @Field("mac") String mac,
                                    @Field("modelNum") String modelNum,
                                    @Field("version") String version);

    /**
     * The credentials and device data go in the form body, while user is appended to the URL
     * query. A null user removes that parameter entirely.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=login")
    Observable<UserEntity> login(@Field("uname") String userName,
                                 @Field("upwd") String password,
                                 @Field("teacherId") long teacherId,
                                 @Field("mac") String mac,
                                 @Field("modelNum") String modelNum,
                                 @Field("version") String version,
                                 @Query("user") String user);

    //获取用户基本信息
    @GET(newApiDomain +"api/user/show")
    Observable<UserBaseEntity> getUserBaseInfo_v2(@Header("agencytoken") String AgencyToken);

    /**
     * A GET carrying the token pair in the query string. Its reply is parsed into the same
     * UserEntity used by the login calls.
     */
    @GET("index.php?app=api&mod=User&act=show")
    Observable<UserEntity> loadUserInfo(@Query("oauth_token") String oauthToken,
                                        @Query("oauth_token_secret") String oauthSecret);

    /**
     * Uses the same token pair as loadBanner, in the URL, and returns VIPEntity.
     */
    @GET("index.php?app=api&mod=User&act=checkMyVip")
    Observable<VIPEntity> checkVIP(@Query("oauth_token_secret")String oauthTokenSecret,
                                   @Query("oauth_token")String oauthToken);

    /**
     * Posts only the live id to the FreeLiveVideoBuy action.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=FreeLiveVideoBuy")
    @Deprecated
    Observable<BaseEntity> buyFreeLive(@Field("lid") int lid);

    /**
     * type is text and videoId is an int; mac goes in the same form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=BuyFreeCourse")
    Observable<SimpleEntity> payFreeOrder(@Field("videoId") int videoId, @Field("type")String
            type, @Field("mac") String mac);

    /**
     * Only a page number is sent; there is no status or page size.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=OrderList")
    @Deprecated
    Observable<OrderEntity> loadOrder(@Field("page") int page);

    /**
     * Filters by status and pages by page and count, all sent as int form fields.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=MyOrderList")
    Observable<OrderStatusEntity> loadStatusOrder(@Field("status") int status, @Field("page") int page,
                                                  @Field("count") int count);

    /**
     * Overloaded by parameter type: a String oid with mac goes to CancelOrder, while the int
     * overload below goes to CancelMyOrder. Passing an int literal selects the int overload.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelOrder")
    Observable<BaseEntity> cancelOrder(@Field("oid") String oid, @Field("mac")String mac);

    /**
     * Posts only the int order id, to a different action than the String overload.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Order&act=CancelMyOrder")
    Observable<BaseEntity> cancelOrder(@Field("oid") int oid);

    /**
     * Posts three int fields: type, sctype and source_id. The reply is SimpleEntity rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=collect")
    Observable<SimpleEntity> collectLesson(@Field("type") int type,
                                           @Field("sctype") int sctype,
                                           @Field("source_id") int sourceId);

    /**
     * The reply is parsed into RecordLessonEntity, the same type as the discover lesson lists.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getCollectVideoList")
    Observable<RecordLessonEntity> loadCollect(@Field("page") int page);

    /**
     * Here type is a String, while loadMyCollect below sends type as an int. Both replies parse
     * into CollectEntity.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetRecentLog")
    Observable<CollectEntity> loadStudyRecord(@Field("type") String type,
                                              @Field("page")int page,
                                              @Field("count")int count);

    /**
     * Uses the same entity type and paging fields as loadStudyRecord, but against a different
     * action.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=GetCollectList")
    Observable<CollectEntity> loadMyCollect(@Field("type") int type,
                                            @Field("page")int page,
                                            @Field("count")int count);

    /**
     * Both ids fill path segments and are URL-encoded. For example "12" and "3" give
     * "api/course/12/3" after the prefix. A null for either one makes Retrofit throw.
     */
    @GET(newApiDomain+"api/course/{course_id}/{course_type}")
    Observable<CourseTaskEntity> courseTask_v2(@Path("course_id")String course_id,
                                               @Path("course_type")String course_type,
                                               @Header("agencytoken") String AgencyToken);

    /**
     * endTime is a boxed Long, so null drops it from the body. fid, totalTime, type and realTime
     * are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=ReportMyLearn")
    Observable<BaseEntity> sendStudyRecord(@Field("fid") int fid, @Field("totalTime") long time,
                                           @Field("endTime") Long endTime,
                                           @Field("type") int type,
                                           @Field("realTime") long realTime);

    /**
     * A GET with no parameters; the reply is MessageNumberEntity.
     */
    @GET("index.php?app=api&mod=Message&act=getMessageNumbers")
    Observable<MessageNumberEntity> loadMessageNumber();

    /**
     * A no-parameter GET kept only for older callers.
     */
    @Deprecated
    @GET("index.php?app=api&mod=Message&act=getMessageAddr")
    Observable<MessageUrlEntity> loadMessageUrl();

    /**
     * The Java parameter sctype is sent under the query name "type"; the annotation name, not the
     * parameter name, is what reaches the server.
     */
    @GET("index.php?app=api&mod=Message&act=getMessageList")
    Observable<MessageEntity> loadMessage(@Query("page") int page, @Query("type") int sctype);

    /**
     * A GET that changes server state. It has no parameters, so it relies on whatever session the
     * client sends.
     */
    @GET("index.php?app=api&mod=Message&act=clearAllMessage")
    Observable<SimpleEntity> clearAllMessage();

    /**
     * All ids go as one string in a single form field, so the caller must join them into the
     * format the server expects.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Message&act=readMessage")
    Observable<SimpleEntity> readMessage(@Field("messageIds") String messageIds);

    /**
     * Only the agencytoken header identifies the caller; there are no query or body parameters.
     */
    @GET(newApiDomain +"api/app-customer-setting/personal_center")
    Observable<ProfileMenusEntity> loadProfileMenus_v2(@Header("agencytoken") String AgencyToken);

    @Multipart
    @POST("index.php?app=api&mod=User&act=upload_face")
    Observable<UploadHeadEntity> uploadHead(@Query("oauth_token") String oauthToken,
                                            @Query("oauth_token_secret") String oauthTokenSecret,
                                            @Part List<MultipartBody.Part> parts);

    /**
     * page, count and type are all int form fields.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getCouponList")
    Observable<CouponEntity> loadCoupons(@Field("page")int page,@Field("count")int count,@Field("type") int type);

    /**
     * The code typed by the user is posted as a single form field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeCoupon")
    Observable<ChangeCouponCodeEntity> changeCoupon(@Field("discount_code") String discountCode);

    /**
     * sex is posted as an int; no tokens are passed, so the identity comes from outside this
     * method.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeSex")
    Observable<BaseEntity> changeSex(@Field("sex")int sex);

    /**
     * age is posted as a plain int form field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeAge")
    Observable<BaseEntity> changeAge(@Field("age")int age);

    /**
     * contact and content become named multipart parts and go through the configured converter.
     * The unnamed list adds prebuilt parts. The tokens, mac and model number go in the query
     * string; any that are null are left out.
     */
    @Multipart
    @POST("index.php?app=api&mod=Version&act=feedback")
    Observable<BaseEntity> feedback(@Part("contact") String contact, @Part("content") String
            content, @Query("oauth_token") String oauthToken, @Query("oauth_token_secret") String oauthTokenSecret,@Query("mac")String mac,@Query("modelNum")String md, @Part
                                            final List<MultipartBody.Part> parts);

    /**
     * type is sent as text, together with int page and count.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetMyCourse")
    Observable<MyLessonsEntity> loadMyLessons(@Field("type") String type,
                                              @Field("page") int page,
                                              @Field("count") int count);

    /**
     * Posts only the new user name.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=changeName")
    Observable<BaseEntity> modifyUserName(@Field("uname") String userName);

    /**
     * The old and new passwords are posted as two separate form fields.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=ChangePass")
    Observable<BaseEntity> modifyPassword(@Field("oldpass") String oldPass,
                                          @Field("newpass")String newPass);

    /**
     * Sends the new password twice (pwd and repwd) with the SMS code and teacherId. Any comparison
     * between pwd and repwd is not made in this method.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Login&act=savePwd")
    Observable<BaseEntity> forgotPassword(@Field("phone") String phone, @Field("pwd") String pwd,
                                          @Field("repwd") String repwd, @Field("code") String code,
                                          @Field("teacherId") long teacherId);

    /**
     * Pages by page and count and parses the reply into LivePlayBackEntity.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Live&act=GetLiveRecordVideoListOfM")
    Observable<LivePlayBackEntity> loadLivePlayBack(@Field("page") int page,
                                                    @Field("count") int count);
    /**
     * The video key is posted as a string form field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Question&act=getQA")
    Observable<QAEntity> loadQuestion(@Field("video_key") String video_key);

    /**
     * title is optional in practice: a null title is left out of the form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetCourseOfClass")
    Observable<ClassLessonsEntity> loadClassLessons(@Field("page") int page, @Field("count") int count,
                                                    @Field("title") String title);

    /**
     * The int class_id is written into the {class_id} path segment; for example 7 gives
     * "api/class/course/7".
     */
    @GET(newApiDomain+"api/class/course/{class_id}")
    Observable<ClassCategoryEntity2> loadClassCategory_v2(@Header("agencytoken") String AgencyToken,
                                                          @Path("class_id")int class_id);

    /**
     * The agency id is posted as a long form field.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Teacher&act=GetDistributInfo")
    Observable<DistributeEntity> loadDistributeInfo(@Field("agency_id") long AgencyId);

    /**
     * cateId is an int and teacherId is a long; both go in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=getVideoGroup")
    Observable<LessonCategoryEntity> loadLessonCategoryInfo(@Field("cateId") int categoryId,
                                                            @Field("teacherId") long teacherId);

    /**
     * agency_id is a String here, unlike the long used by the other agency calls, so the caller
     * formats the id.
     */
    @GET("index.php?app=api&mod=Teacher&act=NewGetAgencyAuth")
    Observable<SchoolAuthEntity> loadSchoolAuth(@Query("agency_id") String agencyId);

    /**
     * A no-parameter GET that returns HomeRecommendEntity.
     */
    @GET("index.php?app=api&mod=Video&act=RoofPlacement")
    Observable<HomeRecommendEntity> loadHomeRecommend();

    /**
     * Only the page number is sent, as a query parameter.
     */
    @GET("index.php?app=api&mod=IndexSection&act=run")
    Observable<HomeCustomEntity2> loadSuperCustomInfo(@Query("page") int page);

    /**
     * The tid, type and page query values are appended after act.
     */
    @GET("index.php?app=api&mod=Teacher&act=getTeacherInfo")
    Observable<TeacherLessonEntity> loadTeacherLessons(@Query("tid") int id, @Query("type") String type,
                                                       @Query("page") int page);

    /**
     * A no-parameter GET that returns VIPExplainEntity.
     */
    @GET("index.php?app=api&mod=User&act=GetVipExplain")
    Observable<VIPExplainEntity> loadVIPExplain();

    /**
     * The comment placed between the annotations and the method does not detach them; both
     * annotations still apply to checkVersion. versionCode is a long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Version&act=versionCheck")
    //检测版本更新
    Observable<VersionEntity> checkVersion(@Field("version") long versionCode,
                                           @Field("type")int type);

    /**
     * type is text and courseId is an int.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Video&act=GetShareUrl")
    Observable<ShareUrlEntity> loadShareUrl(@Field("type") String type,
                                            @Field("courseId") int courseId);

    /**
     * A POST with no parameters, so it is sent with an empty body.
     */
    @POST("index.php?app=api&mod=Live&act=recommendLive")
    Observable<RecommendLiveEntity> loadRecommendLive();

    /**
     * agency_id is a long in the query string.
     */
    @GET("index.php?app=api&mod=Teacher&act=getNotice")
    Observable<SchoolNoticeEntity> loadSchoolNotice(@Query("agency_id")long AgencyId);

    /**
     * Another bodyless POST; the reply is ChatEntity.
     */
    @POST("index.php?app=api&mod=Live&act=GetChatAccount")
    Observable<ChatEntity> loadChatInfo();

    /**
     * All four values are int form fields; type is numeric here, not text as in loadShareUrl.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=GetComment")
    Observable<LessonCommentEntity> loadLessonComment(@Field("courseId") int courseId,
                                                      @Field("type") int type,
                                                      @Field("page") int page,
                                                      @Field("count") int count);

    /**
     * score is an int and content is text; a null content is left out of the body.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=Comment&act=addComment")
    Observable<SendLessonCommentEntity> sendLessonComment(@Field("courseId") int courseId,
                                                          @Field("type") int type,
                                                          @Field("content") String content,
                                                          @Field("score") int score);

    /**
     * Sends two long ids, tech_id and stu_id, as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?app=api&mod=User&act=getTeacherwatermark")
    Observable<WatermarkEntity> loadWatermark(@Field("tech_id") long tech_id,
                                              @Field("stu_id") long stu_id);

    /**
     * Sent as a GET, with only the agencytoken header saying which account is meant; the reply is
     * parsed into BaseEntity.
     */
    @GET(newApiDomain+"api/user/destroy")
    Observable<BaseEntity> destroyUser(@Header("agencytoken") String AgencyToken);
}
