/*
 * Turns typed arguments into request bodies and hands them to the matching MzService method from
 * ApiClient.getService. Most calls put their fields in a HashMap, which toJsonBody serialises with
 * Gson. The user-info, video and live uploads instead collect text fields and an optional image
 * file for buildMultipart. Each method only builds the Call: nothing goes over the network until
 * the caller executes or enqueues it, and the response is parsed into an MzRespsonse by the
 * converter ApiClient installs.
 */
package eagle.xiaoxing.expert.network;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ApiRequester {

    /**
     * Sends {"country_code": ..., "phone": ...} to checkcode. A null argument is left out of the
     * JSON, since Gson skips null map values by default.
     */
    public Call<MzRespsonse> sendSmsCode(String countryCode, String phone) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("country_code", countryCode);
        args.put("phone", phone);
        return ApiClient.getService().postCheckCode(toJsonBody(args));
    }

    /**
     * count goes out as a JSON number alongside the address string to msc/withdraw.
     */
    public Call<MzRespsonse> withdraw(String address, int count) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("address", address);
        args.put("count", count);
        return ApiClient.getService().postWithdraw(toJsonBody(args));
    }

    /**
     * Posts the code with the same country_code and phone keys that sendSmsCode used, this time to
     * login.
     */
    public Call<MzRespsonse> verifyPhoneCode(String countryCode, String phone, String code) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("country_code", countryCode);
        args.put("phone", phone);
        args.put("code", code);
        return ApiClient.getService().postLogin(toJsonBody(args));
    }

    /**
     * wechatLogin below builds the same body for the same wxlogin endpoint.
     */
    public Call<MzRespsonse> wechatLoginByOpenid(String accessToken, String openid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("access_token", accessToken);
        args.put("openid", openid);
        return ApiClient.getService().postWxLogin(toJsonBody(args));
    }

    /**
     * Combines the WeChat credentials and the phone verification fields in one body for
     * wxregister.
     */
    public Call<MzRespsonse> registerWechat(String accessToken, String openid, String countryCode, String phone, String code) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("access_token", accessToken);
        args.put("openid", openid);
        args.put("country_code", countryCode);
        args.put("phone", phone);
        args.put("code", code);
        return ApiClient.getService().postWxRegister(toJsonBody(args));
    }

    public Call<MzRespsonse> wechatLogin(String accessToken, String openid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("access_token", accessToken);
        args.put("openid", openid);
        return ApiClient.getService().postWxLogin(toJsonBody(args));
    }

    /**
     * pay is sent as a JSON integer under the key "pay".
     */
    public Call<MzRespsonse> topUpWechat(int pay) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pay", pay);
        return ApiClient.getService().postTopUpWechat(toJsonBody(args));
    }

    public Call<MzRespsonse> sendNotice(int pk) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        return ApiClient.getService().postUserNotice(toJsonBody(args));
    }

    /**
     * Search is a POST to explore, while the plain explore listing is a GET on the same path.
     */
    public Call<MzRespsonse> searchExplore(String query) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("query", query);
        return ApiClient.getService().postExplore(toJsonBody(args));
    }

    /**
     * The count argument is sent under the key "add", not "count".
     */
    public Call<MzRespsonse> operateVideo(String vid, String operate, int count) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("vid", vid);
        args.put("operate", operate);
        args.put("add", count);
        return ApiClient.getService().postVideoOperation(toJsonBody(args));
    }

    /**
     * Same body shape as operateVideo, but keyed by "mid" and sent to moker/operation.
     */
    public Call<MzRespsonse> operateMoker(String mid, String operate, int add) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("mid", mid);
        args.put("operate", operate);
        args.put("add", add);
        return ApiClient.getService().postMokerOperation(toJsonBody(args));
    }

    /**
     * The contact value is sent under the key "wechat".
     */
    public Call<MzRespsonse> sendFeedback(String contact, String message) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("wechat", contact);
        args.put("message", message);
        return ApiClient.getService().postFeedback(toJsonBody(args));
    }

    /**
     * Multipart form: name as a text part, plus the avatar file part only when avatar is non-null.
     * A null avatar sends the name alone.
     */
    public Call<MzRespsonse> uploadUserInfo(File avatar, String name) {
        Map<String, String> files = new HashMap<>();
        files.put("name", name);
        Map<String, File> images = null;
        if (avatar != null) {
            images = new HashMap<>();
            images.put("avatar", avatar);
        }
        return ApiClient.getService().postUserInfo(buildMultipart(images, files));
    }

    /**
     * kind and price become text parts through String.valueOf; for example, kind 2 and price 9.9f
     * give "2" and "9.9". channels goes out under "cid".
     */
    public Call<MzRespsonse> uploadVideo(int kind, String name, String title, String info, File cover, String channels, float price) {
        Map<String, String> files = new HashMap<>();
        files.put("name", name);
        files.put("title", title);
        files.put("info", info);
        files.put("cid", channels);
        files.put("kind", String.valueOf(kind));
        files.put("price", String.valueOf(price));
        Map<String, File> images = null;
        if (cover != null) {
            images = new HashMap<>();
            images.put("cover", cover);
        }
        return ApiClient.getService().postVideoUpload(buildMultipart(images, files));
    }

    /**
     * Both fields go out as JSON strings to order/modian.
     */
    public Call<MzRespsonse> createOrder(String kind, String target) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("kind", kind);
        args.put("target", target);
        return ApiClient.getService().postModianOrder(toJsonBody(args));
    }

    /**
     * content is sent under the key "comment".
     */
    public Call<MzRespsonse> postComment(String vid, String content) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("vid", vid);
        args.put("comment", content);
        return ApiClient.getService().postVideoComment(toJsonBody(args));
    }

    /**
     * my_attitude is sent as a plain integer together with the comment pk.
     */
    public Call<MzRespsonse> setCommentAttitude(int pk, int myAttitude) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        args.put("my_attitude", myAttitude);
        return ApiClient.getService().postCommentFavor(toJsonBody(args));
    }

    /**
     * Sends {"kind":1} to user/share; shareByKindZero differs only in sending 0.
     */
    public Call<MzRespsonse> shareByKindOne() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("kind", 1);
        return ApiClient.getService().postUserShare(toJsonBody(args));
    }

    public Call<MzRespsonse> shareByKindZero() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("kind", 0);
        return ApiClient.getService().postUserShare(toJsonBody(args));
    }

    public Call<MzRespsonse> reportUploadFailure(String name) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("name", name);
        return ApiClient.getService().postVideoUploadFail(toJsonBody(args));
    }

    /**
     * Same multipart layout as uploadVideo: numeric fields become decimal text (start 12345
     * becomes "12345"), and the cover part is added only when non-null.
     */
    public Call<MzRespsonse> createLive(File cover, int kind, int price, long start, String title) {
        Map<String, String> files = new HashMap<>();
        files.put("kind", String.valueOf(kind));
        files.put("price", String.valueOf(price));
        files.put("start", String.valueOf(start));
        files.put("title", title);
        Map<String, File> images = null;
        if (cover != null) {
            images = new HashMap<>();
            images.put("cover", cover);
        }
        return ApiClient.getService().postLive(buildMultipart(images, files));
    }

    /**
     * Keyed by "rid" and "operate" for live/room.
     */
    public Call<MzRespsonse> operateRoom(String roomId, String operate) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("operate", operate);
        args.put("rid", roomId);
        return ApiClient.getService().postLiveRoom(toJsonBody(args));
    }

    /**
     * pk arrives as a String here and is sent as a JSON string, unlike the integer pk of the gift
     * and notice calls.
     */
    public Call<MzRespsonse> banUser(String pk) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        return ApiClient.getService().postLiveBanned(toJsonBody(args));
    }

    public Call<MzRespsonse> buyLive(String roomId) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("rid", roomId);
        return ApiClient.getService().postLiveBuy(toJsonBody(args));
    }

    /**
     * attendmode goes out as a number, sid and codeword as strings; a null codeword is dropped
     * from the JSON.
     */
    public Call<MzRespsonse> attendSalon(String sid, int attendmode, String codeword) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("sid", sid);
        args.put("attendmode", attendmode);
        args.put("codeword", codeword);
        return ApiClient.getService().postSalonAttend(toJsonBody(args));
    }

    /**
     * The state is sent under the key "state".
     */
    public Call<MzRespsonse> updateSalonState(String sid, int state) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("sid", sid);
        args.put("state", state);
        return ApiClient.getService().postSalon(toJsonBody(args));
    }

    /**
     * The payment value is sent under the key "pk".
     */
    public Call<MzRespsonse> updateAuthorAccount(int payment) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", payment);
        return ApiClient.getService().postAuthorAccount(toJsonBody(args));
    }

    /**
     * The gift pk goes out as a number with the room id under "rid"; sendSalonGift mirrors this
     * with "sid".
     */
    public Call<MzRespsonse> sendLiveGift(int pk, String rid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        args.put("rid", rid);
        return ApiClient.getService().postLiveGift(toJsonBody(args));
    }

    public Call<MzRespsonse> sendSalonGift(int pk, String sid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        args.put("sid", sid);
        return ApiClient.getService().postSalonGift(toJsonBody(args));
    }


    /**
     * Posts sid, uid and state to salon/camera/state; setMicState sends the same body to
     * salon/micro/state.
     */
    public Call<MzRespsonse> setCameraState(String sid, String uid, int state) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("uid", uid);
        args.put("sid", sid);
        args.put("state", state);
        return ApiClient.getService().postCameraState(toJsonBody(args));
    }


    public Call<MzRespsonse> setMicState(String sid, String uid, int state) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("uid", uid);
        args.put("sid", sid);
        args.put("state", state);
        return ApiClient.getService().postMicState(toJsonBody(args));
    }

    public Call<MzRespsonse> applyMicro(String sid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("sid", sid);
        return ApiClient.getService().postMicApply(toJsonBody(args));
    }

    /**
     * Both pk and target are sent as integers to salon/microapply/manage.
     */
    public Call<MzRespsonse> manageMicApply(int pk, int target) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("pk", pk);
        args.put("target", target);
        return ApiClient.getService().postMicApplyManage(toJsonBody(args));
    }

    public Call<MzRespsonse> turnOffMic(String sid, String uid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("sid", sid);
        args.put("uid", uid);
        return ApiClient.getService().postMicOff(toJsonBody(args));
    }


    /**
     * Serialises the map with a new Gson. HashMap iteration decides the field order, so JSON key
     * order need not match insertion order. RequestBody.create encodes the string in the UTF-8
     * charset named by the media type.
     */
    private static RequestBody toJsonBody(Map<String, Object> data) {
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(data));
    }

    /**
     * The first map holds file parts and the second holds text parts, and callers pass them in
     * that order. Either map may be null and is then skipped.
     */
    private static MultipartBody buildMultipart(Map<String, File> files, Map<String, String> arg) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (arg != null) {
            // Text parts are added before file parts; within each group, the order follows HashMap
            // iteration.
            for (String key : arg.keySet()) {
                String value = arg.get(key);
                builder.addFormDataPart(key, value);
            }
        }
        if (files != null) {
            for (String key : files.keySet()) {
                File file = files.get(key);
                // Each file is declared as image/png whatever its actual format, and the file's
                // own name becomes the part's filename.
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        return builder.build();
    }
}
