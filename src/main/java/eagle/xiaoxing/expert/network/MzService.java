/*
 * Declares the app server's endpoints for Retrofit, grouped as user, explore, moker, video,
 * author, msc, order, playlist, live and salon. Paths have no leading slash, so they resolve under
 * the /api/v2/ path of the base URL from ApiClient.getService. Reads are GETs with query
 * parameters. Writes are POSTs whose JSON RequestBody or MultipartBody ApiRequester builds. Every
 * method returns Call<MzRespsonse> because MzConverterFactory parses all responses into that type.
 */
package eagle.xiaoxing.expert.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MzService {

    // user

    @POST("checkcode")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postCheckCode(@Body RequestBody body);

    @POST("login")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postLogin(@Body RequestBody body);

    @POST("wxregister")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postWxRegister(@Body RequestBody body);

    /**
     * Both wechatLogin and wechatLoginByOpenid in ApiRequester post here.
     */
    @POST("wxlogin")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postWxLogin(@Body RequestBody body);

    /**
     * Sends no parameters of its own; only the headers added by ApiClient's interceptor go with
     * it.
     */
    @GET("user/home")
    Call<MzRespsonse> getUserHome();

    /**
     * before is an int, so Retrofit always appends it, for example "user/history?before=0".
     */
    @GET("user/history")
    Call<MzRespsonse> getUserHistory(@Query("before") int timestamp);

    @GET("user/notice")
    Call<MzRespsonse> getUserNotices(@Query("before") int timestamp);

    @POST("user/notice")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postUserNotice(@Body RequestBody body);

    @POST("user/share")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postUserShare(@Body RequestBody body);

    @GET("user/invite")
    Call<MzRespsonse> getUserInvite();

    /**
     * A null mid is left out of the query string, while page, being an int, is always sent.
     */
    @GET("user/unlock/videos")
    Call<MzRespsonse> getUnlockedVideos(@Query("mid") String mid, @Query("page") int page);

    @GET("user/unlock/mokers")
    Call<MzRespsonse> getUnlockedMokers();

    @POST("user/info")
    Call<MzRespsonse> postUserInfo(@Body MultipartBody body);

    @POST("user/topup/wechat")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postTopUpWechat(@Body RequestBody body);

    @POST("user/feedback")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postFeedback(@Body RequestBody body);

    @GET("version")
    Call<MzRespsonse> getVersion();

    // explore

    @GET("explore")
    Call<MzRespsonse> getExplore();

    @GET("explore/feed")
    Call<MzRespsonse> getExploreFeed();

    @POST("explore")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postExplore(@Body RequestBody body);

    @GET("explore/collectvideos")
    Call<MzRespsonse> getCollectedVideos();

    @GET("explore/partmokers")
    Call<MzRespsonse> getPartMokers(@Query("pk") int pk);

    /**
     * salonLastClick is a long, unlike the int before values of the history and notice queries.
     */
    @GET("explore/notice")
    Call<MzRespsonse> getExploreNotice(@Query("salonLastClick") long salonLastClick);

    // moker

    @POST("moker/operation")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postMokerOperation(@Body RequestBody body);

    @GET("moker/channels")
    Call<MzRespsonse> getMokerChannels(@Query("pk") int pk, @Query("mid") String mid);

    @GET("moker/package")
    Call<MzRespsonse> getMokerPackage(@Query("cid") String cid);

    /**
     * Shares the moker/detail path with getMokerDetail but sends only mid; the overload also sends
     * pk.
     */
    @GET("moker/detail")
    Call<MzRespsonse> getMokerDetailByMid(@Query("mid") String mid);

    @GET("moker/detail")
    Call<MzRespsonse> getMokerDetail(@Query("pk") int pk, @Query("mid") String mid);

    @GET("moker/videos")
    Call<MzRespsonse> getMokerVideos(@Query("pk") int pk, @Query("mid") String mid);

    @GET("moker/channel/videos")
    Call<MzRespsonse> getMokerChannelVideos(@Query("pk") int pk, @Query("cid") String cid);

    // video

    @GET("video/detail")
    Call<MzRespsonse> getVideoDetail(@Query("pk") int pk, @Query("vid") String vid);

    @GET("video/download")
    Call<MzRespsonse> getVideoDownload(@Query("pk") int pk, @Query("vid") String vid);

    @GET("video/comment")
    Call<MzRespsonse> getVideoComments(@Query("vid") String vid, @Query("before") int before);

    @POST("video/comment")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postVideoComment(@Body RequestBody body);

    @POST("video/comment/favor")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postCommentFavor(@Body RequestBody body);

    @POST("video/operation")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postVideoOperation(@Body RequestBody body);

    /**
     * Sits under the author/ path although listed with the video calls;
     * ApiRequester.reportUploadFailure posts to it.
     */
    @POST("author/video/upload/fail")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postVideoUploadFail(@Body RequestBody body);

    // package

    @GET("package/videos")
    Call<MzRespsonse> getPackageVideos(@Query("pk") int pk);

    // author

    @GET("author/data")
    Call<MzRespsonse> getAuthorData();

    @POST("author/account")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postAuthorAccount(@Body RequestBody body);

    @GET("author/account")
    Call<MzRespsonse> getAuthorAccount();

    @GET("author/channels")
    Call<MzRespsonse> getAuthorChannels();

    /**
     * Takes the multipart body from ApiRequester.uploadVideo, with its text fields and an optional
     * cover part.
     */
    @POST("author/video/upload")
    Call<MzRespsonse> postVideoUpload(@Body MultipartBody body);

    @GET("author/uploadvideos")
    Call<MzRespsonse> getUploadedVideos();

    @GET("author/order")
    Call<MzRespsonse> getAuthorOrders(@Query("page") int page);

    // msc

    @POST("msc/withdraw")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postWithdraw(@Body RequestBody body);

    @GET("msc/history")
    Call<MzRespsonse> getMscHistory();

    @GET("msc/account")
    Call<MzRespsonse> getMscAccount();

    @GET("msc/url")
    Call<MzRespsonse> getMscUrl();

    // order

    @POST("order/modian")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postModianOrder(@Body RequestBody body);

    // playlist

    @GET("playlist")
    Call<MzRespsonse> getPlaylist(@Query("pid") String pid, @Query("offset") int offset);

    // live & salon

    @GET("live")
    Call<MzRespsonse> getLive(@Query("follow") int follow);

    /**
     * Same path as getLive but a POST with the multipart body from createLive.
     */
    @POST("live")
    Call<MzRespsonse> postLive(@Body MultipartBody body);

    @POST("live/room")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postLiveRoom(@Body RequestBody body);

    @GET("live/room")
    Call<MzRespsonse> getLiveRoom(@Query("rid") String rid);

    @GET("live/count")
    Call<MzRespsonse> getLiveCount(@Query("rid") String rid);

    @GET("live/rank")
    Call<MzRespsonse> getLiveRank(@Query("offset") int offset, @Query("rid") String rid);

    @POST("live/banned")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postLiveBanned(@Body RequestBody body);

    @GET("live/gift")
    Call<MzRespsonse> getLiveGifts();

    @POST("live/gift")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postLiveGift(@Body RequestBody body);

    @POST("live/buy")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postLiveBuy(@Body RequestBody body);

    /**
     * Uses the query name roomId, while the live calls name the room rid.
     */
    @GET("gift")
    Call<MzRespsonse> getGifts(@Query("roomId") String roomId);

    // salon
    @GET("salon/list")
    Call<MzRespsonse> getSalonList();

    @POST("salon/attend")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postSalonAttend(@Body RequestBody body);

    /**
     * Receives the sid and state body built by updateSalonState.
     */
    @POST("salon")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postSalon(@Body RequestBody body);

    @GET("salon")
    Call<MzRespsonse> getSalon(@Query("sid") String sid);

    @GET("salon/rank")
    Call<MzRespsonse> getSalonRank(@Query("sid") String sid, @Query("offset") int offset);

    /**
     * offset and size are ints, so both are always sent, for example
     * "salon/user?sid=...&offset=0&size=20".
     */
    @GET("salon/user")
    Call<MzRespsonse> getSalonUsers(@Query("sid") String sid, @Query("offset") int offset, @Query("size") int size);

    @POST("salon/gift")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postSalonGift(@Body RequestBody body);

    @GET("salon/microapply")
    Call<MzRespsonse> getMicApplies(@Query("sid") String sid, @Query("offset") int offset, @Query("size") int size);

    @POST("salon/microapply")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postMicApply(@Body RequestBody body);

    @POST("salon/microapply/manage")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postMicApplyManage(@Body RequestBody body);

    @POST("salon/micro/off")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postMicOff(@Body RequestBody body);


    /**
     * Takes the same sid, uid and state body as postMicState; only the path differs.
     */
    @POST("salon/camera/state")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postCameraState(@Body RequestBody body);


    @POST("salon/micro/state")
    @Headers("Content-Type: application/json")
    Call<MzRespsonse> postMicState(@Body RequestBody body);

}
