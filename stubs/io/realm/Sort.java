// Stand-in for Realm Java 4.x (io.realm.Sort).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
