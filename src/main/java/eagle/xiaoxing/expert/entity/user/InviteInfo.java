package eagle.xiaoxing.expert.entity.user;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite page: the invited friends' phone numbers and the link to share (also the answer
 * of the msc help-url call, which reads only url).
 */
public class InviteInfo {
    private List<String> friends = new ArrayList<>();
    private String url;

    public List<String> getFriends() {
        return friends;
    }

    public String getUrl() {
        return url;
    }
}
