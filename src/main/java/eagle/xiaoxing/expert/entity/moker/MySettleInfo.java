/*
 * Mutable bean for one settlement record: a String date, an int pk, an int state and a float
 * value, each with a plain getter and setter.
 */
package eagle.xiaoxing.expert.entity.moker;

public class MySettleInfo {

    /**
     * date is stored as a string and never parsed or validated here.
     */
    private String date;
    private int pk;
    private int state;
    /**
     * value is a float, so amounts with more than about seven significant digits lose precision.
     */
    private float value;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }
}
