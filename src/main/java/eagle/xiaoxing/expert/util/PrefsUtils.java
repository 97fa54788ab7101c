/*
 * Every call fetches the same private SharedPreferences file through the application context, and
 * writes go out with apply(), so they return at once and reach disk in the background. getRealm
 * initialises Realm and opens an instance whose configuration carries the schema version and the
 * Migration that upgrades older files.
 */
package eagle.xiaoxing.expert.util;

import android.content.Context;
import android.content.SharedPreferences;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.realm.Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Map;

/**
 * The app's preferences (one SharedPreferences file) and its Realm database.
 */
public class PrefsUtils {

    /**
     * Renaming this points every read at a new, empty file.
     */
    private static final String PREFS_NAME = "mozhi";
    // Migration brings a version 0 or 1 database up to 2
    private static final long REALM_SCHEMA_VERSION = 2;

    private static SharedPreferences prefs() {
        return MzApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored under the key.
     */
    public static String getString(String key) {
        // Also "" when the stored value is null, since getString returns the default only for a
        // missing key.
        return prefs().getString(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * One editor and one apply, so all entries are committed together; a null value removes its
     * key.
     */
    public static void saveAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    /**
     * Opens the download database; the caller closes it.
     */
    public static Realm getRealm(Context context) {
        // Realm must be initialised before getInstance; the application context keeps no activity
        // alive.
        Realm.init(context.getApplicationContext());
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new Migration())
                .build();
        // The instance belongs to the calling thread and must be closed on that thread.
        return Realm.getInstance(config);
    }
}
