/*
 * Realm migration that upgrades the stored schema one version at a time. Each step runs only when
 * the running counter matches its version, then bumps the counter. A version-0 database therefore
 * passes through both steps in order: DownloadModel gains the int field kind, then the
 * LiveChatModel table is created with its eight fields.
 */
package eagle.xiaoxing.expert.entity.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * 数据库字段更新方法
 */
public class Migration implements RealmMigration {

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();

    long curVer = oldVersion;
    //新增字段的处理
    if (curVer == 0) {
      schema.get("DownloadModel")
          .addField("kind", int.class);
      curVer++;
    }

    if (curVer == 1) {
      RealmObjectSchema liveChatSchema = schema.create("LiveChatModel");
      liveChatSchema.addField("pk", int.class);
      liveChatSchema.addField("chatType", int.class);
      liveChatSchema.addField("timestamp", long.class);
      liveChatSchema.addField("roomId", String.class);
      liveChatSchema.addField("userId", String.class);
      liveChatSchema.addField("userAvatar", String.class);
      liveChatSchema.addField("userName", String.class);
      liveChatSchema.addField("data", String.class);
      curVer++;
    }
  }

  /**
   * Every Migration hashes alike, and equals accepts any Migration, so all instances compare as
   * the same migration.
   */
  @Override public int hashCode() {
    return 37;
  }

  @Override public boolean equals(Object o) {
    return o instanceof Migration;
  }
}
