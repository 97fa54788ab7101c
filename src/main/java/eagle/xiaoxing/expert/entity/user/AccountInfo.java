/*
 * Plain holder for the user's account status and balance, with flags for signing, online
 * activation and the live-expert role, and two messaging ids. The state, online and money fields
 * have setters and can be rewritten, while live, rid and mid are only read.
 */
package eagle.xiaoxing.expert.entity.user;

public class AccountInfo {
    private int state;      //0已签约，1已开户
    private int online;     //0没开通，1开通
    private int live;       //1为直播专家
    private float money;    //账户余额
    private String rid;     //云信account_id
    private String mid;     //云信moker_id
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOnline() {
        return online;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getMoney() {
        return money;
    }

    public int getLive() {
        return live;
    }

    public String getRid() {
        return rid;
    }

    public String getMid() {
        return mid;
    }
}
