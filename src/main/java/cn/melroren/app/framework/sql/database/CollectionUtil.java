/*
 * Null-safe emptiness check, so callers need no separate null test.
 */
package cn.melroren.app.framework.sql.database;

import java.util.Collection;

public class CollectionUtil {
    /**
     * A null collection counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
