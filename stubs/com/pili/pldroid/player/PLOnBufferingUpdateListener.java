// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player.PLOnBufferingUpdateListener).
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
