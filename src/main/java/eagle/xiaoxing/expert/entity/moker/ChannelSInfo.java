package eagle.xiaoxing.expert.entity.moker;

/**
 * A channel the moker can upload into.
 */
public class ChannelSInfo {
    private String cid;
    private String title;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
