// Stand-in for Realm Java 4.x (io.realm.Realm): an object store kept in files. Each configuration is a folder
// in the app's files dir holding one JSON file per model class (written with Gson from the models' fields)
// and the schema version. Every Realm opened on a configuration shares one store of live objects, so a query
// returns the same instances that were created; a commit writes every loaded class back to its file.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * Unlike Realm, instances here are not tied to the thread that opened them, so using one from
     * another thread does not throw.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.dir.getPath());
        if (store == null) {
            store = Store.open(configuration);
            STORES.put(configuration.dir.getPath(), store);
        }
        return new Realm(store);
    }

    /**
     * Queries return the stored instances themselves, and writes to their fields are never checked
     * for a transaction; Realm's managed objects throw when changed outside one.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Creates and stores an object whose @PrimaryKey field holds primaryKeyValue; inside a write transaction. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        store.checkInTransaction();
        Field key = null;
        for (Class<?> c = clazz; c != null && key == null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        for (E o : store.snapshot(clazz)) {
            if (primaryKeyValue.equals(RealmResults.fieldValue(o, key.getName()))) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        try {
            E object = clazz.newInstance();
            key.setAccessible(true);
            key.set(object, primaryKeyValue);
            store.add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getSimpleName(), e);
        }
    }

    public void beginTransaction() {
        checkOpen();
        // The lock is reentrant, so a second beginTransaction on the same thread nests instead of
        // throwing as Realm does.
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        try {
            store.save();
        } finally {
            store.writeLock.unlock();
        }
    }

    /**
     * Runs the transaction and commits it. When it throws, the write lock is released and the error passed on;
     * changes it made to objects before that stay in memory and reach the file at the next commit.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Realm cancels the transaction at this point and rolls its changes back; this stub
            // only releases the lock.
            store.writeLock.unlock();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction on a background thread, with a Realm of its own on the same store. */
    public void executeTransactionAsync(final Transaction transaction) {
        checkOpen();
        // Realm runs async transactions on a shared thread pool; here each call starts a new
        // thread of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = new Realm(store);
                try {
                    realm.executeTransaction(transaction);
                } finally {
                    realm.close();
                }
            }
        }, "realm-async-transaction").start();
    }

    @Override
    public void close() {
        // This only marks this instance as closed; the shared store stays loaded and other
        // instances on it keep working, while Realm releases the file when the last instance
        // closes.
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /** The objects of one configuration, loaded from its folder class by class as they are first asked for. */
    static final class Store {
        private final File dir;
        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private final Gson gson = new Gson();

        private Store(File dir) {
            this.dir = dir;
        }

        static Store open(RealmConfiguration config) {
            Store store = new Store(config.dir);
            File versionFile = new File(config.dir, "schema.version");
            config.dir.mkdirs();
            long oldVersion = -1;
            if (versionFile.exists()) {
                oldVersion = Long.parseLong(store.read(versionFile).trim());
            }
            if (oldVersion > config.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                        + " is less than last set version " + oldVersion + ".");
            }
            if (oldVersion >= 0 && oldVersion < config.schemaVersion) {
                if (config.migration != null) {
                    List<String> classNames = new ArrayList<>();
                    for (String name : config.dir.list()) {
                        if (name.endsWith(".json")) {
                            classNames.add(name.substring(0, name.length() - 5));
                        }
                    }
                    config.migration.migrate(new DynamicRealm(new RealmSchema(classNames)), oldVersion, config.schemaVersion);
                } else if (config.deleteIfMigrationNeeded) {
                    for (File f : config.dir.listFiles()) {
                        f.delete();
                    }
                } else {
                    // Only the version number is compared; Realm also requires a migration when
                    // model fields change under the same version, which this stub never notices.
                    throw new IllegalStateException("Migration is required due to the schema version change ("
                            + oldVersion + " -> " + config.schemaVersion + ") and no migration is set.");
                }
            }
            store.write(versionFile, String.valueOf(config.schemaVersion));
            return store;
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
            return new ArrayList<>((List<E>) table(clazz));
        }

        synchronized void add(RealmObject object) {
            table(object.getClass()).add(object);
            object.store = this;
        }

        synchronized void remove(RealmObject object) {
            table(object.getClass()).remove(object);
        }

        synchronized void save() {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                write(file(e.getKey()), gson.toJson(e.getValue(), listType(e.getKey())));
            }
        }

        private List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                File f = file(clazz);
                if (f.exists()) {
                    List<RealmObject> stored = gson.fromJson(read(f), listType(clazz));
                    if (stored != null) {
                        for (RealmObject o : stored) {
                            o.store = this;
                            table.add(o);
                        }
                    }
                }
                tables.put(clazz, table);
            }
            return table;
        }

        private File file(Class<?> clazz) {
            return new File(dir, clazz.getSimpleName() + ".json");
        }

        private static Type listType(Class<?> clazz) {
            return TypeToken.getParameterized(List.class, clazz).getType();
        }

        private String read(File f) {
            try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    sb.append(buf, 0, n);
                }
                return sb.toString();
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + f, e);
            }
        }

        /** Writes to a temporary file first, so a crash mid-write leaves the old file whole. */
        private void write(File f, String text) {
            File tmp = new File(f.getPath() + ".tmp");
            try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                out.write(text);
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + f, e);
            }
            if (!tmp.renameTo(f)) {
                throw new IllegalStateException("Could not write " + f);
            }
        }
    }
}
