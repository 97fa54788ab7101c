/*
 * Holds the data for a moker's page, with a getter for each field. Setters exist only for pk, mid,
 * follow_state and follow_num, the fields that can change after the object is built. Two helpers
 * join fields into display lines with separators and units.
 */
package eagle.xiaoxing.expert.entity.moker;

/**
 * A moker's page. follow_state: 1 followed, 0 not followed, 2 the user's own page.
 */
public class MokerDetail {
    private int pk;
    private String mid;
    private String name;
    private String avatar;
    private String program;
    private String info;
    private String share_url;
    private int follow_state;
    private int follow_num;
    private int video_num;
    private float price;

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProgram() {
        return program;
    }

    public String getInfo() {
        return info;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public float getPrice() {
        return price;
    }

    // e.g. "硬核科普 · 张三"
    public String getProgramAndName() {
        // A null program or name prints as the text "null", because string concatenation does not
        // skip it.
        return program + " · " + name;
    }

    // e.g. "120人关注 · 36期"
    public String getFollowAndVideoNum() {
        // The counts are joined as whole numbers: 120 and 36 give the example above, and both
        // default to 0.
        return follow_num + "人关注 · " + video_num + "期";
    }
}
