/*
 * Fan ranking response: a total, a rank and the ranked users. FansCache exposes only rank.
 */
package eagle.xiaoxing.expert.live.model;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FansListData implements Serializable {
    public int total,rank;
    public List<FansInfo> users;
}
