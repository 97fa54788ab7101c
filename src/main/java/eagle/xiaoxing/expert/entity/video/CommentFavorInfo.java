/*
 * Result of voting a comment useful or not useful: favor and unfavor each hold a status code for
 * their own vote, and 0 means success.
 */
package eagle.xiaoxing.expert.entity.video;

/**
 * 评论有用与无用实体类
 */
public class CommentFavorInfo {
    private int favor;	    //0表示成功，1表示已经点过，2表示自己点
    private int unfavor;	//0表示成功，1表示已经点过，2表示自己点

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public int getFavor() {
        return favor;
    }

    public void setUnfavor(int unfavor) {
        this.unfavor = unfavor;
    }

    public int getUnfavor() {
        return unfavor;
    }
}
