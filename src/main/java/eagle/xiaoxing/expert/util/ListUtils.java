/*
 * Null-tolerant list helpers: a null list counts as size 0 and as empty, and getOrNull returns
 * null for a null list or any index outside 0 to size minus 1 instead of throwing.
 */
package eagle.xiaoxing.expert.util;

import java.util.List;

public class ListUtils {

    public static <T> int size(List<T> list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static <T> boolean isEmpty(List<T> list) {
        return size(list) == 0;
    }

    public static <T> T getOrNull(List<T> list, int index) {
        if (index < 0) {
            return null;
        }
        if (list == null) {
            return null;
        }
        if (index >= size(list)) {
            return null;
        }
        return list.get(index);
    }
}
