/*
 * One fan's row in the live ranking, kept under @Keep so its fields survive shrinking.
 */
package eagle.xiaoxing.expert.live.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FansInfo implements Serializable {
    public String avatar;
    public String name;
    public float count;
    public int rank;
}
