/*
 * Groups three lists, of BannerInfo, PartInfo and MokerInfo items. Each setter stores the list
 * reference it is given, and each getter returns that same reference. BannerInfo and PartInfo are
 * static nested beans, so callers can create them without an enclosing ExploreInfo.
 */
package eagle.xiaoxing.expert.entity.explore;

import eagle.xiaoxing.expert.entity.moker.MokerInfo;

import java.util.List;

public class ExploreInfo {


    /**
     * Each list is null until its setter runs, because the getters never substitute an empty list.
     */
    private List<BannerInfo> banners;
    private List<PartInfo> parts;
    private List<MokerInfo> mokers;

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setParts(List<PartInfo> parts) {
        this.parts = parts;
    }


    public List<PartInfo> getParts() {
        return parts;
    }

    public void setMokers(List<MokerInfo> mokers) {
        this.mokers = mokers;
    }

    public List<MokerInfo> getMokers() {
        return mokers;
    }


    /**
     * One banner entry: an int kind plus cover, key, title and playlist strings, all mutable and
     * stored without validation.
     */
    public static class BannerInfo {

        /**
         * kind is an int code that is stored as given, and nothing here checks its value.
         */
        private int kind;
        private String cover;
        private String key;
        private String title;
        private String playlist;

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getKind() {
            return kind;
        }

        public void setPlaylist(String playlist) {
            this.playlist = playlist;
        }

        public String getPlaylist() {
            return playlist;
        }


        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }


    }

    /**
     * One part entry identified by an int pk, with a name and a cover string.
     */
    public static class PartInfo {
        private int pk;
        private String name;
        private String cover;

        public void setPk(int pk) {
            this.pk = pk;
        }

        public int getPk() {
            return pk;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }


    }
}
