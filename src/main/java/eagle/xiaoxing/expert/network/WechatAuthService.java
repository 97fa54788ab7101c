package eagle.xiaoxing.expert.network;

import eagle.xiaoxing.expert.entity.thirdpart.WechatAuthBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatAuthService {
    /**
     * grant_type is fixed in the URL, so only appid, secret and code are added as query
     * parameters. The host is the base URL that ApiClient.getWechatAuthService gives.
     */
    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    Call<WechatAuthBean> fetchAccessToken(@Query("appid") String appId,
                                                           @Query("secret") String secret,
                                                           @Query("code") String code);
}
