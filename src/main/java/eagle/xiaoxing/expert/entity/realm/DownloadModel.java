package eagle.xiaoxing.expert.entity.realm;

import eagle.xiaoxing.expert.util.FileUtils;

import io.realm.RealmObject;

public class DownloadModel extends RealmObject {

    public String vid;
    public int pk;
    public int state;   //0:没开始； 1:暂停； 2:完成;
    public int kind;   //0:点播;1：系列点播;2:直播磁带;
    public String title;
    public String cover;
    public int seconds;
    public long size;
    public long savedSize;
    public String desc;

    /**
     * The file name depends only on vid, so two records with the same vid point at one file.
     */
    public String getSavedPath() {
        return FileUtils.getDownloadDir().getPath() + "/" + getSavedName();
    }

    public String getSavedName() {
        return vid + ".mzv";
    }
}
