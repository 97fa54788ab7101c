/*
 * Holds the explore home page as four lists, one per section, with a nested type for each kind of
 * item. Banners and packages reuse the explore page's BannerInfo and PartInfo, and only packages
 * add fields. Mokers and programmes are plain holders. None of the lists is initialised here, so a
 * getter returns null for a section that was never filled.
 */
package eagle.xiaoxing.expert.entity.video;

import eagle.xiaoxing.expert.entity.explore.ExploreInfo;

import java.util.List;

/**
 * The explore home page: banners, programmes, mokers and packages.
 */
public class HomeData {
    /**
     * Each list keeps the order it was given in; nothing here sorts or filters it.
     */
    private List<BannerBean> banner;
    private List<ProgramsBean> programs;
    private List<MokersBean> mokers;
    private List<PackagesBean> packages;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ProgramsBean> getPrograms() {
        return programs;
    }

    public List<MokersBean> getMokers() {
        return mokers;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    /**
     * A banner: kind, key, playlist and title are what MainActivity.openNotice takes.
     */
    public static class BannerBean extends ExploreInfo.BannerInfo {
    }

    /**
     * A package (collection): pk, name and cover, with its kind text and video count.
     */
    public static class PackagesBean extends ExploreInfo.PartInfo {
        private String kind;
        private int count;

        public String getKind() {
            return kind;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * A moker on the home page: id, display name and cover image, all read-only.
     */
    public static class MokersBean {
        private String mid;
        private String name;
        private String cover;

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * A programme (channel). Prices are whole yuan; did_buy 0 means not bought.
     */
    public static class ProgramsBean {
        private String cid;
        private String name;
        private String cover;
        private String program;
        private int total;
        /**
         * These are whole numbers, so a price of 9 means exactly 9 yuan. video_price is kept apart
         * from the programme price.
         */
        private int price;
        private int video_price;
        private int did_buy;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getProgram() {
            return program;
        }

        public int getTotal() {
            return total;
        }

        public int getPrice() {
            return price;
        }

        public int getVideo_price() {
            return video_price;
        }

        public int getDid_buy() {
            return did_buy;
        }
    }
}
