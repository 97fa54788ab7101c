/*
 * Pairs one video's data with its MokerInfo. The constructor fills both with empty objects, so the
 * getters return non-null until a setter replaces them.
 */
package eagle.xiaoxing.expert.entity.video;

import eagle.xiaoxing.expert.entity.moker.MokerInfo;

/**
 * 视频详情类
 */
public class VideoDetail {
    private VideoData video;
    private MokerInfo moker;

    public VideoDetail() {
        this.video = new VideoData();
        this.moker = new MokerInfo();
    }

    public void setVideo(VideoData video) {
        this.video = video;
    }

    public VideoData getVideo() {
        return video;
    }

    public void setMoker(MokerInfo moker) {
        this.moker = moker;
    }

    public MokerInfo getMoker() {
        return moker;
    }

    // 得到浏览数和赞数
    public String getHotAndFavorNum(){
        // Only video is checked for null. For example, hot_num 12 and favor_num 3 give "12星热度 ·
        // 3鼓掌".
        return video != null ? video.hot_num + "星热度 · " + getVideo().getFavor_num() + "鼓掌" : "";
    }
}
