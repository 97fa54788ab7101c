/*
 * Carries a gift animation's local file path, preferred when non-empty, and its remote URL
 * fallback.
 */
package eagle.xiaoxing.expert.salonroom.main.view;

/**
 * 礼物动画的任务
 */
public class GiftTask {
    public String localPath;
    public String remoteUrl;

    public GiftTask(int id, String giftName, int kind, String localPath, String remoteUrl) {
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
    }
}
