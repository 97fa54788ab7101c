/*
 * Read-only entry in the account's transaction history: an id, a time string, a description and a
 * signed amount.
 */
package eagle.xiaoxing.expert.entity.user;

/**
 * 明细实体类
 */
public class MscInfo {
    private int pk;
    private String date;        //消费时间
    private String desc;        //消费描述
    private float count;        //购币负，收币正

    public float getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }
}
