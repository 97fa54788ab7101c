/*
 * Holds the salon list data: a list of items, each with its attend modes, host, guests and the
 * current user's own info, along with the int codes that the adapter and dialog compare against.
 * Every class is Serializable, so an item can be put into a Bundle, as the card dialog does. @Keep
 * keeps these classes and members from being removed or renamed when the code is shrunk.
 */
package eagle.xiaoxing.expert.module.salon;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SalonListData implements Serializable {

    public List<SalonListItemPackage> list;

    @Keep
    public static class SalonUserInfo implements Serializable {
        /**
         * This is compared against the Salon_User_State_* codes; any other value falls to the
         * adapter's default case.
         */
        public int state;
        public String name;
        public String avatar;
        public String uid;
        public String shareUrl;
        public String shareCover;
    }

    @Keep
    public static class SalonGuestInfo implements Serializable {
        public String avatar;
        public String name;
        public String uid;
        public int author;

    }

    @Keep
    public static class SalonAttendMode implements Serializable {
        public int kind;//0-5-10
        public String name;

    }

    @Keep
    public static class SalonListItemPackage implements Serializable {
        public String sid;
        public String title;
        public String info;
        /**
         * The adapter looks only at the first entry, and its kind is compared against the
         * Salon_Attend_Mode_* codes.
         */
        public List<SalonAttendMode> attendmode;
        public float price;
        public int number;
        public int start;
        /**
         * This is compared against the Salon_State_* codes below.
         */
        public int state;//0 待开始 直播，1已开始 直播中，2已结束直播
        public SalonGuestInfo host;
        public List<SalonGuestInfo> guest;
        public SalonUserInfo user;
    }

    //用户状态
    public static final int Salon_User_State_Default = 0;//未参加
    public static final int Salon_User_State_Attend = 1;//已参加
    public static final int Salon_User_State_Guest = 2;//嘉宾
    public static final int Salon_User_State_Host = 3;//主持人

    public static final int Salon_User_State_Special = 10;//特殊

    //直播状态
    public static final int Salon_State_Wait = 0;//待开始 直播
    public static final int Salon_State_Running = 1;//已开始 直播中
    public static final int Salon_State_Finish = 2;//已结束 直播

    public static final int Salon_Attend_Mode_Code = 0;//代金券
    public static final int Salon_Attend_Mode_Ticket = 5;//月票
    public static final int Salon_Attend_Mode_Special = 10;//特殊
}
