package eagle.xiaoxing.expert.entity.app;

/**
 * The newest app version; update 1 forces the update.
 */
public class VersionInfo {
    private String version;
    public int update;

    public String getVersion() {
        return version;
    }
}
