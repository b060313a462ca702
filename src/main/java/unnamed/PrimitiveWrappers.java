/*
 * Maps the nine primitive Class objects, void included, to their wrapper classes and back. Two
 * inverse maps are filled once in the static initializer and then made read-only. wrap and unwrap
 * translate a single class and return any class not in the maps unchanged; the two set methods
 * expose the map keys.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@GwtIncompatible
public final class PrimitiveWrappers {
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        // LinkedHashMap keeps insertion order, so primitiveTypes() iterates boolean, byte, char,
        // double, float, int, long, short, void in that order.
        Map<Class<?>, Class<?>> primitiveToWrapper2 = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive2 = new LinkedHashMap<>(16);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Boolean.TYPE, Boolean.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Byte.TYPE, Byte.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Character.TYPE, Character.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Double.TYPE, Double.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Float.TYPE, Float.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Integer.TYPE, Integer.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Long.TYPE, Long.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Short.TYPE, Short.class);
        putPair(primitiveToWrapper2, wrapperToPrimitive2, Void.TYPE, Void.class);
        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapper2);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapperToPrimitive2);
    }

    private PrimitiveWrappers() {
    }

    public static Set<Class<?>> primitiveTypes() {
        return primitiveToWrapper.keySet();
    }

    public static boolean isPrimitiveWrapper(Class<?> type) {
        return wrapperToPrimitive.containsKey(Checks.checkNotNull(type));
    }

    /**
     * Writes each pair in both directions, keeping the two maps exact inverses.
     */
    private static void putPair(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward, Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    /**
     * Example: wrap(int.class) gives Integer.class, while wrap(String.class) or
     * wrap(Integer.class) returns the argument itself.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        Class<T> class_ = (Class) primitiveToWrapper.get(Checks.checkNotNull(type));
        return class_ != null ? class_ : type;
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }

    /**
     * Example: unwrap(Long.class) gives long.class; a non-wrapper such as String.class comes back
     * unchanged.
     */
    public static <T> Class<T> unwrap(Class<T> type) {
        Class<T> class_ = (Class) wrapperToPrimitive.get(Checks.checkNotNull(type));
        return class_ != null ? class_ : type;
    }
}
