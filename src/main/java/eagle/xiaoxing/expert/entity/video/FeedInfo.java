package eagle.xiaoxing.expert.entity.video;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the subscriptions feed; pid names the playlist the items play in.
 */
public class FeedInfo {
    private String pid;
    private List<VideoInfo> items = new ArrayList<>();

    public String getPid() {
        return pid;
    }

    public List<VideoInfo> getItems() {
        return items;
    }
}
