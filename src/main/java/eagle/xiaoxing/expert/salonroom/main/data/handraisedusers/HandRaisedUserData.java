/*
 * Holds one user who raised a hand as serializable fields; the nested constants list user types: 1
 * is audience and 2 is guest.
 */
package eagle.xiaoxing.expert.salonroom.main.data.handraisedusers;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 举过手用户信息
 *
 */
@Keep
public class HandRaisedUserData implements Serializable {

    @Keep
    public interface IHandRaisedUserType {

        // 观众
        int Audience = 1;
        // 嘉宾
        int Guest = 2;
    }

    // 用户头像
    public String avatar;
    // 用户类型
    public int kind;
    // 用户昵称
    public String name;
    public int pk;
}
