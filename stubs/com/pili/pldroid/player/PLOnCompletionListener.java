// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player.PLOnCompletionListener).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
