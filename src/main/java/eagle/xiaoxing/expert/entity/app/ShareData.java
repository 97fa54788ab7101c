/*
 * Holds what a share sends: title, info, link, image and a type string, each with a getter and
 * setter. The type setter turns null into an empty string, so getTypeString never returns null and
 * callers can compare it directly.
 */
package eagle.xiaoxing.expert.entity.app;

import java.io.Serializable;

/**
 * What a share sends. typeString "V" shares a video, anything else a webpage; it is never null.
 */
public class ShareData implements Serializable {
    private String title;
    private String info;
    private String url;
    private String imageUrl;
    /**
     * Starts empty rather than null, the same value the setter stores for null.
     */
    private String typeString = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString == null ? "" : typeString;
    }
}
