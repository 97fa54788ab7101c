/*
 * Wraps a list of gifts in one serializable, @Keep container.
 */
package eagle.xiaoxing.expert.live.model;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GiftListData implements Serializable{
    public List<Gift> giftList;
}
