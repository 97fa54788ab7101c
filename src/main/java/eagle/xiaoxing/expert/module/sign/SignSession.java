/*
 * Holds the sign-in flow's in-memory data: the phone and country code, the user token, the cropped
 * avatar file, the WeChat openid and access token, a numeric state, and whether sign-up began from
 * WeChat. Plain setters and getters let the flow's steps share it. The strings start empty rather
 * than null, so length() on a fresh session returns 0.
 */
package eagle.xiaoxing.expert.module.sign;

import java.io.File;

/**
 * 登录保存的会话信息
 */
public class SignSession {
  //手机信息
  private String countryCode = "";
  private String phone = "";

  //用户登录信息
  private String userToken = "";

  //用户头像
  private File avatar = null;

  //微信信息
  private String wechatOpenid = "";
  private String accessToken = "";

  //用户状态
  private int state = -100;

  //是否微信注册
  private boolean wechatRegister = false;

  public void setCountryCode(String country) {
    countryCode = country;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setPhone(String phoneNumber) {
    phone = phoneNumber;
  }

  public String getPhone() {
    return phone;
  }

  public void setUserToken(String token) {
    userToken = token;
  }

  public String getUserToken() {
    return userToken;
  }

  public void setAvatar(File file) {
    avatar = file;
  }

  public File getAvatar() {
    return avatar;
  }

  public void setName(String name) {
    // 昵称不保存在会话中
  }

  public void setWechatOpenid(String openid) {
    wechatOpenid = openid;
  }

  public String getWechatOpenid() {
    return wechatOpenid;
  }

  public void setAccessToken(String token) {
    accessToken = token;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public boolean isWechatRegister() {
    return wechatRegister;
  }

  public void setWechatRegister(boolean wechatRegister) {
    this.wechatRegister = wechatRegister;
  }

  public void setState(int state) {
    this.state = state;
  }

  public int getState() {
    return state;
  }
}
