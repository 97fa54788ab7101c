/*
 * Holds search results as two lists, MokerInfo items and VideoInfo items. Each list is set and
 * returned as the same reference and stays null until its setter is called.
 */
package eagle.xiaoxing.expert.entity.explore;

import eagle.xiaoxing.expert.entity.moker.MokerInfo;
import eagle.xiaoxing.expert.entity.video.VideoInfo;

import java.util.List;

public class SearchInfo {


    private List<MokerInfo> mokers;
    private List<VideoInfo> videos;

    public void setMokers(List<MokerInfo> mokers) {
        this.mokers = mokers;
    }

    public List<MokerInfo> getMokers() {
        return mokers;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

}
