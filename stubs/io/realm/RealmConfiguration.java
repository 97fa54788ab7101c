// Stand-in for Realm Java 4.x (io.realm.RealmConfiguration): which store (a folder in the app's files dir),
// its schema version and the migration that brings older stores up to it.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final File dir;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(Builder b) {
        dir = new File(Realm.filesDir(), b.name);
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteIfMigrationNeeded = b.deleteIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteIfMigrationNeeded;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
