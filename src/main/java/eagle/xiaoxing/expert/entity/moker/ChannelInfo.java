/*
 * Serializable, @Keep bean for a channel with pk, cid, name, cover, price, buy_state and two
 * episode counts, all mutable through setters.
 */
package eagle.xiaoxing.expert.entity.moker;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChannelInfo implements Serializable {
    private int buy_state;
    private int pk;
    private String cid;
    private String name;
    private String cover;
    private int video_num;
    private int total;
    private float price;

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPk() {
        return pk;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public void setBuy_state(int buy_state) {
        this.buy_state = buy_state;
    }

    public int getBuy_state() {
        return buy_state;
    }

    /**
     * Builds a progress label by comparing total with video_num. When total <= video_num, it gives
     * the finished form with video_num episodes. Otherwise it shows updated to video_num out of
     * total. For example, video_num 5 and total 8 give the update form, while 8 and 8 give the
     * finished form. A total of 0 always takes the finished branch.
     */
    public String getUpdateState() {
        return total <= video_num ? "已完结 共" + video_num + "期" : "⚡ \uFE0F更新至" + video_num + "期，共" + total + "期";
    }


}
