/*
 * Serializable record of one video's full data: identifiers, display text and cover, length,
 * counts, price, the current user's favor, collect and report flags, play and share links,
 * ownership, discussion flag, publish time, kind and heat. @Keep stops code shrinking from
 * removing or renaming the class and its members. Only pk, vid, title, cover, info, seconds,
 * favor_num, did_favor and did_collect have setters, so after construction these are the values
 * callers can change. The remaining fields are read through getters, except hot_num, which is
 * public.
 */
package eagle.xiaoxing.expert.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 视频数据类
 */
@Keep
public class VideoData implements Serializable {
    private int pk;
    private String vid;
    private String title;
    private String cover;
    private String info;
    private int seconds;
    private int view_num;
    private int favor_num;
    private float price;
    private int did_favor;	    //1已喜爱，0 并没喜爱
    private int did_collect;	//1已收藏，0 并没收藏
    private String play_url;
    private String share_url;
    private int own;            //0不属于用户　１属于自己
    private int did_report;
    private int taolun;         //1有讨论区，0没有
    private long publish_time;     //发布时间
    private int kind;           //1:点播视频;2:小视频系列;3:对讲视频
    /**
     * VideoDetail.getHotAndFavorNum reads this field directly and prints it before the favor
     * count.
     */
    public int hot_num;         //热度

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPk() {
        return pk;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }

    public float getPrice() {
        return price;
    }

    public int getView_num() {
        return view_num;
    }


    public int getFavor_num() {
        return favor_num;
    }

    /**
     * VideoDetail.getHotAndFavorNum reads this count through the getter, so a change made here
     * shows up in that caption.
     */
    public void setFavor_num(int favor_num) {
        this.favor_num = favor_num;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getOwn() {
        return own;
    }

    public void setDid_collect(int did_collect) {
        this.did_collect = did_collect;
    }

    public int getDid_collect() {
        return did_collect;
    }

    public void setDid_favor(int did_favor) {
        this.did_favor = did_favor;
    }

    public int getDid_favor() {
        return did_favor;
    }

    public int getTaolun() {
        return taolun;
    }

    public int getKind() {
        return kind;
    }
}
