/*
 * Holds a single long named valid for a verification code.
 */
package eagle.xiaoxing.expert.entity.user;

public class VerifyCodeInfo {
    private long valid;

    public void setValid(long valid) {
        this.valid = valid;
    }

    public long getValid() {
        return valid;
    }
}
