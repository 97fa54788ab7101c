/*
 * Mutable bean holding pk, kind, key and playlist, each read and written through a matching getter
 * and setter with no checks or conversion.
 */
package eagle.xiaoxing.expert.entity.app;

public class NoticeInfo {

    private int pk;
    private int kind;
    /**
     * key and playlist are separate strings and stay null until their setters run.
     */
    private String key;
    private String playlist;


    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getPk() {
        return pk;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPlaylist() {
        return playlist;
    }

}
