// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player.PLOnPreparedListener).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
