// Stand-in for Realm Java 4.x (io.realm.RealmObject): base of the stored models; Realm's store fills in the link.
package io.realm;

public abstract class RealmObject {

    transient Realm.Store store;

    /** Removes this object from its store; must run inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
        store = null;
    }
}
