/*
 * Wraps a list of RoomGiftData entries in one serializable object with no other state.
 */
package eagle.xiaoxing.expert.salonroom.giftlist.data;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class RoomGiftListData implements Serializable {
    // 所有礼物列表
    public List<RoomGiftData> list;
}
