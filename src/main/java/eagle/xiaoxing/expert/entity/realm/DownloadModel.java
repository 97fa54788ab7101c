/*
 * Realm-persisted record for one downloaded video, keyed by its vid and holding the download's
 * state, kind, display data and byte counts. The file on disk is found from the vid alone:
 * getSavedName appends ".mzv", and getSavedPath joins that name to the download directory from
 * FileUtils. The realmGet$/realmSet$ methods read and write the public fields directly.
 */
package eagle.xiaoxing.expert.entity.realm;

import eagle.xiaoxing.expert.util.FileUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DownloadModel extends RealmObject {

    @PrimaryKey
    public String vid;
    public int pk;
    public int state;   //0:下载中； 1:等待； 2:暂停； 3:完成； 4:出错;
    public int kind;   //0:点播;1：系列点播;2:直播磁带;
    public String title;
    public String cover;
    public int seconds;
    public long size;
    public long savedSize;
    public String desc;

    /**
     * For example, vid "abc" gives "<download dir>/abc.mzv". Because vid is the primary key, no
     * two stored records share a vid, so no two of them map to the same saved file.
     */
    public String getSavedPath() {
        return FileUtils.getDownloadDir().getPath() + "/" + getSavedName();
    }

    public String getSavedName() {
        return vid + ".mzv";
    }

    // The accessors Realm's transformer would add; callers use these names.
    public String realmGet$vid() { return vid; }
    public int realmGet$pk() { return pk; }
    public int realmGet$state() { return state; }
    public int realmGet$kind() { return kind; }
    public String realmGet$title() { return title; }
    public String realmGet$cover() { return cover; }
    public int realmGet$seconds() { return seconds; }
    public long realmGet$size() { return size; }
    public long realmGet$savedSize() { return savedSize; }

    public void realmSet$pk(int pk) { this.pk = pk; }
    public void realmSet$state(int state) { this.state = state; }
    public void realmSet$kind(int kind) { this.kind = kind; }
    public void realmSet$title(String title) { this.title = title; }
    public void realmSet$cover(String cover) { this.cover = cover; }
    public void realmSet$seconds(int seconds) { this.seconds = seconds; }
    public void realmSet$size(long size) { this.size = size; }
    public void realmSet$savedSize(long savedSize) { this.savedSize = savedSize; }
    public void realmSet$desc(String desc) { this.desc = desc; }
}
