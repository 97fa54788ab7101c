/*
 * Holds one way of entering a salon as a kind number and a display name; the constants set
 * codeword entry at 0 and ticket at 5.
 */
package eagle.xiaoxing.expert.salonroom.main.data.salondetail;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 沙龙入场方式类型的数据
 *
 */
@Keep
public class SalonEntryType implements Serializable {

    @Keep
    public interface EntryType {

        // 口令入场
        int CODEWORD = 0;
        // 门票
        int TICKET = 5;
    }

    // 入场类型
    public int kind;

    // 入场类型名字
    public String name;
}
