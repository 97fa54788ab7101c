package eagle.xiaoxing.expert.network;

import eagle.xiaoxing.expert.entity.thirdpart.WechatAuthBean;

import l.q.t;

public interface WechatAuthService {
    /**
     * grant_type is fixed in the URL, so only appid, secret and code are added as query
     * parameters.
     */
    @l.q.f_2("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    l.b_2<WechatAuthBean> fetchAccessToken(@t("appid") String appId,
                                                           @t("secret") String token,
                                                           @t("code") String code);
}
