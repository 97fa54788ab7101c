/*
 * Holds, for the whole process, the most recent fan ranking that FansPresenter stores after a
 * successful request, and reads it back as one rank number.
 */
package eagle.xiaoxing.expert.live.gift;

import eagle.xiaoxing.expert.live.model.FansListData;

public class FansCache {
    private FansListData fansListData;

    public static FansCache getInstance(){
        return FansCache.InstanceHolder.instance;
    }

    private static final class InstanceHolder{
        private static final FansCache instance = new FansCache();
    }

    public void setFansListData(FansListData data){
        this.fansListData = data;
    }

    /**
     * Returns 0 until data has been stored.
     */
    public int getRank(){
        if (fansListData != null) {
            return fansListData.rank;
        } else {
            return 0;
        }
    }


}
