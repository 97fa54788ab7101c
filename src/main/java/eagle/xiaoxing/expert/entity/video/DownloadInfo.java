package eagle.xiaoxing.expert.entity.video;

/**
 * Where a bought video is downloaded from.
 */
public class DownloadInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
