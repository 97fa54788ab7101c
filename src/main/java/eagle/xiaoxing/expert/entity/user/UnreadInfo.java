/*
 * Holds three unread counters, for followed items, banner messages and system notices, each a
 * plain int that is set and read independently.
 */
package eagle.xiaoxing.expert.entity.user;

/**
 * 关注与banner消息数
 */
public class UnreadInfo {
    private int follow;
    private int banner;
    private int notice;     //系统通知

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getBanner() {
        return banner;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getNotice() {
        return notice;
    }
}
