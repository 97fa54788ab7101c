package eagle.xiaoxing.expert.entity.moker;

import android.net.Uri;

/**
 * An uploaded video as the server lists it, or (state 100) one being uploaded from this device,
 * whose cover and file are local.
 */
public class UploadInfo {
    private String title;
    private String channel;
    private String pub_time;
    private String cover;
    private int state;   // 0 in review, 1 published, 2 deleted, 100 uploading
    private transient Uri coverUri;
    private transient String filePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getCover() {
        return cover;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
