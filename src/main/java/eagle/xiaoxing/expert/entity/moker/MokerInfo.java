package eagle.xiaoxing.expert.entity.moker;

/**
 * A moker in lists and on the video detail page.
 */
public class MokerInfo {
    private String mid;
    private String name;
    private String title;
    private String avatar;
    private String program;
    private int follow_num;
    private int video_num;

    public String getMid() {
        return mid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProgram() {
        return program;
    }

    // e.g. "张三 · 物理学博士"
    public String getNameAndTitle() {
        return name + " · " + title;
    }

    // e.g. "120人关注 · 36期"
    public String getNumberInfo() {
        return follow_num + "人关注 · " + video_num + "期";
    }
}
