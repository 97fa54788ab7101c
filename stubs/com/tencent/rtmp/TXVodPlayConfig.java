// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXVodPlayConfig): the settings are only kept.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {

    String cacheFolderPath;
    int maxCacheItems;
    Map<String, String> headers;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
