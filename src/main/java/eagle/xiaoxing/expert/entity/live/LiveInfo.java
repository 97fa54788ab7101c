/*
 * Describes one live room: its id, display strings, several stream URLs and int codes, read
 * through getters with a few derived values. The constructor sets only rid, and afterwards only
 * state and banned have setters.
 */
package eagle.xiaoxing.expert.entity.live;

public class LiveInfo {


    private String rid;
    private String avatar;
    private String title;
    private String moker;
    private String cover;
    private int kind;
    private String stream_url;
    private String chat_url;
    private String origin_url;
    private String medium_url;
    private String low_url;
    private String audio_url;
    private int state;
    private int own;
    private int user_num;
    private int user_id;
    private long start;
    private int seconds;
    private int banned;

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

    public String getMoker() {
        return moker;
    }

    public int getKind() {
        return kind;
    }

    public long getStart() {
        return start;
    }

    /**
     * Elapsed seconds depend on state. State 0 gives 0, state 1 gives live time from the wall
     * clock, and any other state gives the stored seconds.
     */
    public int getSeconds() {

        if (state == 0) return 0;
        // start must be in epoch seconds, because current milliseconds are divided by 1000 before
        // subtracting. For example, start 1000 at 1060000 ms gives 1060 - 1000 = 60.
        if (state == 1) return (int) (System.currentTimeMillis() / 1000 - start);
        return seconds;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {

        return String.valueOf(user_id);
    }

    public int getUserType() {

        // Maps own to a type code: any value below 2 gives 0, and 2 or more gives 10.
        return own < 2 ? 0 : 10;
    }


    public String getStreamUrl() {
        return stream_url;
    }

    public String getChatUrl() {
        return chat_url;
    }

    public String getOriginUrl() {
        return origin_url;
    }

    public String getMedium_url() {
        return medium_url;
    }

    public String getLowUrl() {
        return low_url;
    }

    /**
     * When url equals origin_url and medium_url is non-null, this returns medium_url if it is
     * non-empty, otherwise low_url. Every other case returns low_url. url must be non-null, or
     * equals throws.
     */
    public String getDownUrl(String url) {
        if (medium_url != null && url.equals(origin_url)) {
            return medium_url.length() > 0 ? medium_url : low_url;
        }
        return low_url;
    }

    public String getAudioUrl() {
        return audio_url;
    }

    /**
     * Any positive banned value counts as banned, and 0 or negative does not.
     */
    public boolean isBanned() {
        return banned > 0;
    }

    public void setBanned(int banned) {
        this.banned = banned;
    }


    public LiveInfo(String id) {

        this.rid = id;
    }

    public boolean isStreamingVideo() {
        return own == 2 && state == 1 && kind == 0;
    }


}
