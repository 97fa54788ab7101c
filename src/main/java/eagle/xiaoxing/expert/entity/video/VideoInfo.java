/*
 * Serializable summary of a video for lists: ids, column label, avatar, title, cover, length,
 * publish time, view count, kind, collect flag, share link and heat. @Keep stops code shrinking
 * from removing or renaming it. Besides plain accessors it builds two caption strings, each ending
 * in a relative time from TimeUtils.formatRelativeTime: one is led by the heat and one by the
 * column label.
 */
package eagle.xiaoxing.expert.entity.video;

import android.support.annotation.Keep;

import eagle.xiaoxing.expert.util.TimeUtils;

import java.io.Serializable;

/**
 * 视频简介类
 */
@Keep
public class VideoInfo implements Serializable {
    private int pk;
    private String vid;
    private String program;     //栏目标识
    private String avatar;      //头像
    private String title;
    private String cover;
    private int seconds;
    private long publish_time;
    private int view_num;       //浏览数
    private int kind;           //1:点播视频;2:小视频系列;3:对讲视频
    public int did_collect;     //1已收藏，0 并没收藏
    public String share_url;
    public int hot_num;         //热度

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getKind() {
        return kind;
    }

    // 得到浏览数和发布时间
    public String getHotAndPubtime(){
        // The caption leads with hot_num, not view_num. For example, hot_num 250 gives "250星热度 · "
        // followed by the relative publish time.
        return getHotString() + "星热度 · " + TimeUtils.formatRelativeTime(getPublish_time());
    }

    // 得到栏目和发布时间
    public String getProgramAndPubtime(){
        // The parts are joined with no null check, so a null program prints as "null".
        return getProgram() + " · " + TimeUtils.formatRelativeTime(getPublish_time());
    }

    /**
     * String.valueOf turns the int heat into its decimal text, for example 0 becomes "0".
     */
    private String getHotString(){
        return String.valueOf(hot_num);
    }
}
