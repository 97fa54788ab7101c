/*
 * Three counters for a live session: buy_num and online_num as ints and gift_value as a float,
 * each with a plain getter and setter.
 */
package eagle.xiaoxing.expert.entity.live;

public class LiveCount {


    private int buy_num;
    private int online_num;
    /**
     * gift_value is a float, so sums with more than about seven significant digits lose precision.
     */
    private float gift_value;

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public float getGift_value() {
        return gift_value;
    }

    public void setGift_value(float gift_value) {
        this.gift_value = gift_value;
    }

}
