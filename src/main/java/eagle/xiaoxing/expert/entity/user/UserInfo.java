package eagle.xiaoxing.expert.entity.user;

/**
 * The user as the server returns it on login and profile calls. checked 0 means the account still
 * has to be bound (WeChat or phone) before the login is finished.
 */
public class UserInfo {
    private String name;
    private String avatar;
    private String phone;
    private String wechat;
    private String usertoken;
    private String country_code;
    private int state;
    private int checked;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getChecked() {
        return checked;
    }
}
