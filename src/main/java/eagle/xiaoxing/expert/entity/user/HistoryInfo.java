package eagle.xiaoxing.expert.entity.user;

/**
 * One purchase in the bought history; pk is the paging cursor.
 */
public class HistoryInfo {
    private int pk;
    private String title;
    private String info;

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
