/*
 * Plain mutable holder pairing a cover URI and file path with a duration. The setters store values
 * as given, with no validation and no defaults beyond null and zero.
 */
package eagle.xiaoxing.expert.module.upload;

import android.net.Uri;

public class VideoInfo2 {
    private Uri coverUri;
    private String filePath;
    private long duration;

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
