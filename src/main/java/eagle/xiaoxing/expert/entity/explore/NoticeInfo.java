/*
 * Mutable bean for one notice. It holds an int pk, message, thumbnail, cover and title strings, a
 * long timestamp, an int kind with key and playlist strings, and an int read. Every field has a
 * plain getter and setter with no checks. It shares its simple name with NoticeInfo in the app
 * package but is a different, larger type, so imports must choose the right package.
 */
package eagle.xiaoxing.expert.entity.explore;

public class NoticeInfo {

    private int pk;
    private String message;
    private String thumbnail;
    private String cover;
    /**
     * timestamp is a long, so values beyond the int range fit, and this class does not fix its
     * unit.
     */
    private long timestamp;
    private int kind;
    private String key;
    private String playlist;
    /**
     * read is an int, not a boolean, so callers compare it against numbers, and it is 0 until set.
     */
    private int read;
    private String title;

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPk() {
        return pk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getRead() {
        return read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
