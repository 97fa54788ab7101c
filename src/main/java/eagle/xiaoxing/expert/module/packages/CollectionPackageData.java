/*
 * Holds one package response: price, purchase flag did_buy (1 means bought), share link and its
 * video list. It is Serializable, and @Keep keeps it from being stripped or renamed.
 */
package eagle.xiaoxing.expert.module.packages;

import android.support.annotation.Keep;

import eagle.xiaoxing.expert.entity.video.VideoInfo;

import java.io.Serializable;
import java.util.List;

@Keep
public class CollectionPackageData implements Serializable {
    public String mid;
    public String name;
    public String cover;
    public float price;
    public String moker;
    public int total;
    public String playlist;
    public int did_buy;
    public String share_url;
    public List<VideoInfo> videos;
}
