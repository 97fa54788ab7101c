/*
 * Serializable holder of three public int counters, follow, live and salon, marked @Keep so code
 * shrinking leaves it in place.
 */
package eagle.xiaoxing.expert.entity.app;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExploreNoticeData implements Serializable {

    public int follow;
    public int live;
    public int salon;
}
