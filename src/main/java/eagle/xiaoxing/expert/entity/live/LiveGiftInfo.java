/*
 * Holds a private int kind and a String value, with no accessors.
 */
package eagle.xiaoxing.expert.entity.live;

public class LiveGiftInfo {


    private int kind;
    private String value;

}
