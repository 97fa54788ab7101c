package eagle.xiaoxing.expert.entity.video;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a playlist; pid is sent back to play the videos in this list.
 */
public class PlaylistInfo {
    private String pid;
    private String name;
    private List<VideoInfo> videos = new ArrayList<>();

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
