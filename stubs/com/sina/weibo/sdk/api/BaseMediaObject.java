// Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk.api.BaseMediaObject).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class BaseMediaObject {

    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;

    public final void setThumbImage(Bitmap bitmap) {
        thumbData = jpeg(bitmap);
    }

    static byte[] jpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        return os.toByteArray();
    }
}
