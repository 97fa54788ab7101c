package eagle.xiaoxing.expert.entity.user;

/**
 * A moker whose videos the user unlocked, with how many.
 */
public class UnlockMokerInfo {
    private String mid;
    private String cover;
    private String program;
    private int unlock_num;

    public String getMid() {
        return mid;
    }

    public String getCover() {
        return cover;
    }

    public String getProgram() {
        return program;
    }

    public int getUnlock_num() {
        return unlock_num;
    }
}
