/*
 * Read-only bean of five strings with no setters, so its fields change only if written outside
 * these methods.
 */
package eagle.xiaoxing.expert.entity.live;

public class LiveFMInfo {

    private String rid;
    private String avatar;
    private String title;
    private String name;
    private String user_num;


    public String getRoomId() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserNum() {
        return user_num;
    }

    /**
     * Builds a summary by concatenation. For example, name "A" and user_num "12" give "A · 12人收听",
     * and a null field prints as "null".
     */
    public String getInfo() {
        return name + " · " + user_num + "人收听";
    }

}
