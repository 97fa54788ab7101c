/*
 * Income summary with a float value, an int member count, a float donate and a list of per-video
 * rows. The nested VideoInfo is static and is a different type from VideoInfo in the video
 * package. The list type is written out as java.util.List because there is no import.
 */
package eagle.xiaoxing.expert.entity.moker;

public class MyIncomeInfo {


    private float value;
    private int member;
    /**
     * donate has a getter but no setter, so it stays 0 unless written outside these methods.
     */
    private float donate;
    /**
     * list is null until setList runs, and getList returns the same reference that was set.
     */
    private java.util.List<VideoInfo> list;

    public float getDonate() {
        return donate;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getMember() {
        return member;
    }

    public void setList(java.util.List<VideoInfo> list) {
        this.list = list;
    }

    public java.util.List<VideoInfo> getList() {
        return list;
    }


    /**
     * One row per video: title, channel and date strings plus unlock_today, unlock_all and
     * view_all counts, each with a plain getter and setter.
     */
    public static class VideoInfo {

        private String title;
        private String channel;
        /**
         * date is kept as text and never parsed here.
         */
        private String date;
        private int unlock_today;
        private int unlock_all;
        private int view_all;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setUnlock_today(int unlock_today) {
            this.unlock_today = unlock_today;
        }

        public int getUnlock_today() {
            return unlock_today;
        }

        public void setUnlock_all(int unlock_all) {
            this.unlock_all = unlock_all;
        }

        public int getUnlock_all() {
            return unlock_all;
        }

        public void setView_all(int view_all) {
            this.view_all = view_all;
        }

        public int getView_all() {
            return view_all;
        }

    }


}
