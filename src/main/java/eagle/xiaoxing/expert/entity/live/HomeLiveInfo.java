/*
 * Describes one live entry. Most fields are read-only here: only rid and my_room have setters, so
 * the other fields keep their initial values unless something writes them outside these methods.
 */
package eagle.xiaoxing.expert.entity.live;

public class HomeLiveInfo {

    /**
     * rid, avatar and title start non-null. A fresh instance therefore has an empty id and avatar,
     * title 全部直播 and state 2, while cover and moker are null.
     */
    private String rid = "";
    private String avatar = "";
    private String title = "全部直播";
    private String cover;
    private int own;
    private int state = 2;
    private String moker;
    private float price;
    private int seconds;
    private long start;
    private int my_room;


    /**
     * getRoomId and getRid both return the same rid field.
     */
    public String getRoomId() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }


    public String getCover() {
        return cover;
    }


    public int getOwn() {
        return own;
    }

    public float getPrice() {
        return price;
    }

    public int getSeconds() {
        return seconds;
    }

    public long getStart() {
        return start;
    }

    public int getState() {
        return state;
    }

    public String getMoker() {
        return moker;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getMy_room() {
        return my_room;
    }

    public void setMy_room(int my_room) {
        this.my_room = my_room;
    }

    /**
     * Fields are printed in alphabetical order except my_room, which comes last. Unset cover or
     * moker print as null.
     */
    @Override
    public String toString() {
        return "HomeLiveInfo{" +
                "avatar='" + avatar + '\'' +
                ", cover='" + cover + '\'' +
                ", moker='" + moker + '\'' +
                ", own=" + own +
                ", price=" + price +
                ", rid='" + rid + '\'' +
                ", seconds=" + seconds +
                ", start=" + start +
                ", state=" + state +
                ", title='" + title + '\'' +
                ", my_room=" + my_room +
                '}';
    }
}
