// Stand-in for Realm Java 4.x (io.realm.RealmQuery): conditions on field values, run over the stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>(); // {field, value, equal?}

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, value, false);
    }

    private RealmQuery<E> add(String fieldName, Object value, boolean equal) {
        RealmResults.field(clazz, fieldName); // fails at once on an unknown field, as Realm does
        conditions.add(new Object[]{fieldName, value, equal});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E o : store.snapshot(clazz)) {
            if (matches(o)) {
                found.add(o);
            }
        }
        return new RealmResults<>(found);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    private boolean matches(Object o) {
        for (Object[] c : conditions) {
            if (same(RealmResults.fieldValue(o, (String) c[0]), c[1]) != (Boolean) c[2]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values of different types simply count as unequal in this stub, so notEqualTo with an
     * Integer on a String field matches every object, whereas Realm throws
     * IllegalArgumentException when a query value's type does not match the field's type.
     */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
