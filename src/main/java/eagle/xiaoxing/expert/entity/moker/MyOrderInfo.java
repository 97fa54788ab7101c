package eagle.xiaoxing.expert.entity.moker;

/**
 * One order of the moker's content: when, what and how much.
 */
public class MyOrderInfo {
    private String date;
    private String title;
    private float value;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }
}
