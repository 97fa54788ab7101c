/*
 * Wraps the salon room details in a single serializable salon field.
 */
package eagle.xiaoxing.expert.salonroom.main.data.salondetail;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 沙龙房间详情的数据
 *
 */
@Keep
public class SalonRoomDetailData implements Serializable {

    public SalonRoomInfo salon;

}
