/*
 * Holds WeChat's access token and openid. It has only getters, so the values are read-only here.
 */
package eagle.xiaoxing.expert.entity.thirdpart;

/**
 * WeChat's answer to sns/oauth2/access_token.
 */
public class WechatAuthBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
