package eagle.xiaoxing.expert.entity.app;

/**
 * The signed-in user as kept on the device (MzApplication.initUserData/saveUserData store it
 * field by field). State -100 means signed out.
 */
public class AppUserData {
    private String name;
    private String avatar;
    private String token;
    private String country;
    private String phone;
    private String wechat;
    private int state = -100;   // AccountInfo: 0 signed moker, 1 moker with an account
    private float money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    /**
     * The push alias (type "Phone"): the country code and phone number, e.g. "8613800000000".
     */
    public String getAlias() {
        return (country == null ? "" : country) + (phone == null ? "" : phone);
    }

    public boolean isMoker() {
        return state == 0 || state == 1;
    }

    public boolean didBindWechat() {
        return wechat != null && !wechat.isEmpty();
    }
}
