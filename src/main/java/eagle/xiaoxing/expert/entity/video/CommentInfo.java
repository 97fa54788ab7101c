/*
 * One comment on a video: the author's name, kind and avatar, the publish time, the text, the like
 * and dislike counts, and the current user's own vote. Every field has a plain getter and setter.
 * The only derived value is getUserAndPubtime, which joins the author name with a relative time
 * from TimeUtils.
 */
package eagle.xiaoxing.expert.entity.video;

import eagle.xiaoxing.expert.util.TimeUtils;

/**
 * 评论类
 */
public class CommentInfo {
    private int pk;
    private String name;
    private int ukind;
    private String avatar;
    /**
     * publish_time is passed unchanged to TimeUtils.formatRelativeTime, so its unit is whatever
     * that method expects.
     */
    private long publish_time;
    private String content;
    private int favor;
    private int unfavor;        //赞与踩的个数
    private int my_attitude;    //1表示赞，2表示踩，0表示无

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPk() {
        return pk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUkind(int ukind) {
        this.ukind = ukind;
    }

    public int getUkind() {
        return ukind;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public int getFavor() {
        return favor;
    }

    public void setUnfavor(int unfavor) {
        this.unfavor = unfavor;
    }

    public int getUnfavor() {
        return unfavor;
    }

    public void setMy_attitude(int my_attitude) {
        this.my_attitude = my_attitude;
    }

    public int getMy_attitude() {
        return my_attitude;
    }

    //得到一条评论的，用户和发布时间
    public String getUserAndPubtime(){
        // Built from the getters with no null check, so a null name prints as "null". For example,
        // name "guest" gives "guest · " followed by what formatRelativeTime returns for
        // publish_time.
        return getName() + " · " + TimeUtils.formatRelativeTime(getPublish_time());
    }
}
