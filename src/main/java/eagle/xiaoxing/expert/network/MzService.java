package eagle.xiaoxing.expert.network;

import i.c0;
import i.x;

import l.q.a_2;
import l.q.f_2;
import l.q.k_2;
import l.q.o;
import l.q.t;

/**
 * Endpoints called through ApiRequester and directly. Paths have no leading slash and are joined
 * to the base URL that ApiClient.getService passes in. Every method returns MzRespsonse because
 * MzConverterFactory hands the same converter to every return type. A method declared with another
 * return type would still get a MzRespsonse from MzResponseConverter.
 */
public interface MzService {

    // user

    @o("checkcode")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postCheckCode(@a_2 c0 body);

    @o("login")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postLogin(@a_2 c0 body);

    @o("wxregister")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postWxRegister(@a_2 c0 body);

    /**
     * Both ApiRequester.wechatLogin and wechatLoginByOpenid post here.
     */
    @o("wxlogin")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postWxLogin(@a_2 c0 body);

    @f_2("user/home")
    l.b_2<MzRespsonse> getUserHome();

    /**
     * before is an int here, as in getUserNotices and getVideoComments. getExploreNotice takes a
     * long instead.
     */
    @f_2("user/history")
    l.b_2<MzRespsonse> getUserHistory(@t("before") int timestamp);

    @f_2("user/notice")
    l.b_2<MzRespsonse> getUserNotices(@t("before") int timestamp);

    @o("user/notice")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postUserNotice(@a_2 c0 body);

    @o("user/share")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postUserShare(@a_2 c0 body);

    @f_2("user/invite")
    l.b_2<MzRespsonse> getUserInvite();

    @f_2("user/unlock/videos")
    l.b_2<MzRespsonse> getUnlockedVideos(@t("mid") String mid, @t("page") int page);

    @f_2("user/unlock/mokers")
    l.b_2<MzRespsonse> getUnlockedMokers();

    /**
     * Takes the multipart body from ApiRequester.buildMultipart rather than a JSON body, so it has
     * no JSON header line. postVideoUpload and postLive follow the same rule.
     */
    @o("user/info")
    l.b_2<MzRespsonse> postUserInfo(@a_2 x body);

    @o("user/topup/wechat")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postTopUpWechat(@a_2 c0 body);

    @o("user/feedback")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postFeedback(@a_2 c0 body);

    @f_2("version")
    l.b_2<MzRespsonse> getVersion();

    // explore

    @f_2("explore")
    l.b_2<MzRespsonse> getExplore();

    @f_2("explore/feed")
    l.b_2<MzRespsonse> getExploreFeed();

    @o("explore")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postExplore(@a_2 c0 body);

    @f_2("explore/collectvideos")
    l.b_2<MzRespsonse> getCollectedVideos();

    @f_2("explore/partmokers")
    l.b_2<MzRespsonse> getPartMokers(@t("pk") int pk);

    @f_2("explore/notice")
    l.b_2<MzRespsonse> getExploreNotice(@t("salonLastClick") long salonLastClick);

    // moker

    @o("moker/operation")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postMokerOperation(@a_2 c0 body);

    @f_2("moker/channels")
    l.b_2<MzRespsonse> getMokerChannels(@t("pk") int pk, @t("mid") String mid);

    @f_2("moker/package")
    l.b_2<MzRespsonse> getMokerPackage(@t("cid") String cid);

    /**
     * Same path as getMokerDetail below. This variant sends only mid, without pk.
     */
    @f_2("moker/detail")
    l.b_2<MzRespsonse> getMokerDetailByMid(@t("mid") String mid);

    @f_2("moker/detail")
    l.b_2<MzRespsonse> getMokerDetail(@t("pk") int pk, @t("mid") String mid);

    @f_2("moker/videos")
    l.b_2<MzRespsonse> getMokerVideos(@t("pk") int pk, @t("mid") String mid);

    @f_2("moker/channel/videos")
    l.b_2<MzRespsonse> getMokerChannelVideos(@t("pk") int pk, @t("cid") String cid);

    // video

    @f_2("video/detail")
    l.b_2<MzRespsonse> getVideoDetail(@t("pk") int pk, @t("vid") String vid);

    @f_2("video/download")
    l.b_2<MzRespsonse> getVideoDownload(@t("pk") int pk, @t("vid") String vid);

    /**
     * Reads the same path that postVideoComment writes to.
     */
    @f_2("video/comment")
    l.b_2<MzRespsonse> getVideoComments(@t("vid") String vid, @t("before") int before);

    @o("video/comment")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postVideoComment(@a_2 c0 body);

    @o("video/comment/favor")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postCommentFavor(@a_2 c0 body);

    @o("video/operation")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postVideoOperation(@a_2 c0 body);

    @f_2("author/video/upload/fail")
    l.b_2<MzRespsonse> getVideoUploadFail(@a_2 c0 body);

    // package

    @f_2("package/videos")
    l.b_2<MzRespsonse> getPackageVideos(@t("pk") int pk);

    // author

    @f_2("author/data")
    l.b_2<MzRespsonse> getAuthorData();

    @o("author/account")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postAuthorAccount(@a_2 c0 body);

    /**
     * Same path as postAuthorAccount. This one reads and takes no body.
     */
    @f_2("author/account")
    l.b_2<MzRespsonse> getAuthorAccount();

    @f_2("author/channels")
    l.b_2<MzRespsonse> getAuthorChannels();

    @o("author/video/upload")
    l.b_2<MzRespsonse> postVideoUpload(@a_2 x body);

    @f_2("author/uploadvideos")
    l.b_2<MzRespsonse> getUploadedVideos();

    @f_2("author/order")
    l.b_2<MzRespsonse> getAuthorOrders(@t("page") int page);

    // msc

    @o("msc/withdraw")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postWithdraw(@a_2 c0 body);

    @f_2("msc/history")
    l.b_2<MzRespsonse> getMscHistory();

    @f_2("msc/account")
    l.b_2<MzRespsonse> getMscAccount();

    @f_2("msc/url")
    l.b_2<MzRespsonse> getMscUrl();

    // order

    @o("order/modian")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postModianOrder(@a_2 c0 body);

    // playlist

    @f_2("playlist")
    l.b_2<MzRespsonse> getPlaylist(@t("pid") String pid, @t("offset") int offset);

    // live & salon

    @f_2("live")
    l.b_2<MzRespsonse> getLive(@t("follow") int follow);

    @o("live")
    l.b_2<MzRespsonse> postLive(@a_2 x body);

    @o("live/room")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postLiveRoom(@a_2 c0 body);

    @f_2("live/room")
    l.b_2<MzRespsonse> getLiveRoom(@t("rid") String rid);

    @f_2("live/count")
    l.b_2<MzRespsonse> getLiveCount(@t("rid") String rid);

    @f_2("live/rank")
    l.b_2<MzRespsonse> getLiveRank(@t("offset") int offset, @t("rid") String rid);

    @o("live/banned")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postLiveBanned(@a_2 c0 body);

    @f_2("live/gift")
    l.b_2<MzRespsonse> getLiveGifts();

    @o("live/gift")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postLiveGift(@a_2 c0 body);

    @o("live/buy")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postLiveBuy(@a_2 c0 body);

    /**
     * The query key here is roomId, while the live endpoints use rid.
     */
    @f_2("gift")
    l.b_2<MzRespsonse> getGifts(@t("roomId") String roomId);

    // salon
    @f_2("salon/list")
    l.b_2<MzRespsonse> getSalonList();

    @o("salon/attend")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postSalonAttend(@a_2 c0 body);

    @o("salon")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postSalon(@a_2 c0 body);

    @f_2("salon")
    l.b_2<MzRespsonse> getSalon(@t("sid") String sid);

    @f_2("salon/rank")
    l.b_2<MzRespsonse> getSalonRank(@t("sid") String sid, @t("offset") int offset);

    /**
     * offset and size are sent together. getSalonRank sends only offset.
     */
    @f_2("salon/user")
    l.b_2<MzRespsonse> getSalonUsers(@t("sid") String sid, @t("offset") int offset, @t("size") int size);

    @o("salon/gift")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postSalonGift(@a_2 c0 body);

    @f_2("salon/microapply")
    l.b_2<MzRespsonse> getMicApplies(@t("sid") String sid, @t("offset") int offset, @t("size") int size);

    @o("salon/microapply")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postMicApply(@a_2 c0 body);

    @o("salon/microapply/manage")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postMicApplyManage(@a_2 c0 body);

    @o("salon/micro/off")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postMicOff(@a_2 c0 body);


    @o("salon/camera/state")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postCameraState(@a_2 c0 body);


    @o("salon/micro/state")
    @k_2("Content-MzType: application/json")
    l.b_2<MzRespsonse> postMicState(@a_2 c0 body);

}
