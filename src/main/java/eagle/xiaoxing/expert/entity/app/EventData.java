package eagle.xiaoxing.expert.entity.app;

/**
 * A pending event handed to the next screen that asks for its code: 1 = WeChat auth code
 * (String), 2 = camera photo (Uri).
 */
public class EventData {
    private int code;
    private Object data;

    public EventData(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
