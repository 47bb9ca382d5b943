/*
 * Emptiness checks where null counts as empty, just like a collection or map with no entries.
 */
package com.galbelix.base.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
