// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player.PLOnErrorListener).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
