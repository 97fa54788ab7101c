/*
 * Carries a single flag that tells whether a share is the user's first.
 */
package eagle.xiaoxing.expert.entity.user;

public class UserShareInfo {
    private int first;      //1表示第一次分享

    public void setFirst(int first) {
        this.first = first;
    }

    public int getFirst() {
        return first;
    }
}
