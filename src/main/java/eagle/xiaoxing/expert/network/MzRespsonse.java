package eagle.xiaoxing.expert.network;

/**
 * The server's reply envelope {retcode, message, data}. data keeps the raw JSON text of the
 * payload; MzRequestCallback parses it into the type it wants.
 */
public class MzRespsonse {
    private int retcode;
    private String message;
    private String data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
