// Stand-in for Realm Java 4.x (io.realm.RealmResults): the objects a query found, at the time it ran.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    /**
     * A fixed snapshot, whereas Realm's own results are live and update after each write.
     */
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                Comparable va = (Comparable) fieldValue(a, fieldName);
                Comparable vb = (Comparable) fieldValue(b, fieldName);
                int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : va.compareTo(vb);
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(sorted);
    }

    static Field field(Class<?> cls, String fieldName) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + cls.getSimpleName());
    }

    static Object fieldValue(Object o, String fieldName) {
        try {
            return field(o.getClass(), fieldName).get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
