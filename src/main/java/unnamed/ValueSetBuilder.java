/*
 * Builds int-keyed ValueSet objects. The put methods store boxed values in a SparseArray, and
 * build wraps that same array, plus an optional fallback ValueSet given to fromValueSet, in a
 * ValueSetImpl. Each getter looks in its own array first and asks the fallback only when the
 * stored value is null. Every getter except arrayValue unwraps a stored ValueGetter, and a value
 * is returned only when it has the requested type, otherwise the default. EmptyBridge answers
 * every call with zero, false or null and exposes an empty value set.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {
    /**
     * Built once at class initialisation from a zero-capacity builder with no fallback, so it has
     * no keys and size 0.
     */
    public static final ValueSet EMPTY_VALUES = ValueSetBuilder.withCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE = new EmptyBridge();

    /**
     * Fallback consulted by the built set for missing keys; null unless the builder came from
     * fromValueSet.
     */
    private ValueSet valueSet;
    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    private ValueSetBuilder(SparseArray<Object> values, ValueSet valueSet) {
        this.values = values;
        this.valueSet = valueSet;
    }

    /**
     * Starts with an empty array, so the new set initially answers only through the given set, and
     * keys put here shadow the fallback's.
     */
    public static final ValueSetBuilder fromValueSet(ValueSet valueSet) {
        return new ValueSetBuilder(new SparseArray<>(), valueSet);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<>(capacity));
    }

    /**
     * A put on an existing key replaces the old value. Primitive puts are autoboxed, and the
     * getters match the boxed class exactly, so putInt(5, 7) followed by longValue(5, -1) returns
     * -1.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    /**
     * The built set wraps this builder's array itself, so puts made on the builder after build are
     * seen by that set.
     */
    public ValueSet build() {
        return new ValueSetImpl(values, valueSet);
    }

    public static final class EmptyBridge implements Bridge {
        private EmptyBridge() {
        }

        @Override
        public <T> T call(int methodId, ValueSet value, Class<T> returnType) {
            //noinspection unchecked
            if (returnType == Boolean.class) {
                return (T) Boolean.FALSE;
            } else if (returnType == int.class || returnType == Integer.class) {
                return (T) Integer.valueOf(0);
            } else if (returnType == long.class || returnType == Long.class) {
                return (T) Long.valueOf(0L);
            } else if (returnType == double.class || returnType == Double.class) {
                return (T) Double.valueOf(0D);
            } else if (returnType == float.class || returnType == Float.class) {
                return (T) Float.valueOf(0F);
            }
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }
    }

    public static final class ValueSetImpl implements ValueSet {
        private final SparseArray<Object> values;
        private ValueSet fallback;
        /**
         * Negative means not yet counted; keys() sets it on every call.
         */
        private int cachedSize = -1;

        private ValueSetImpl(SparseArray<Object> values, ValueSet fallback) {
            this.values = values;
            this.fallback = fallback;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            // A key mapped to null is treated as absent and goes to the fallback, or yields null
            // if there is none.
            Object value = values.get(key);
            if (value == null) {
                return fallback != null ? fallback.objectValue(key, type) : null;
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            if (type.isInstance(value)) {
                //noinspection unchecked
                return (T) value;
            } else {
                return null;
            }
        }

        /**
         * Stored ValueGetters are not unwrapped here. Example: a stored String[] requested as
         * Object returns the array, because Object is assignable from String, while an int[]
         * requested as Integer yields null.
         */
        @Override
        public <T> T[] arrayValue(int key, Class<T> type) {
            Object value = values.get(key);
            if (value == null) {
                return fallback != null ? fallback.arrayValue(key, type) : null;
            }
            Class<?> c = value.getClass();
            if (c.isArray() && type.isAssignableFrom(c.getComponentType())) {
                //noinspection unchecked
                return (T[]) value;
            } else {
                return null;
            }
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0.0F);
        }

        /**
         * Unlike the other scalar getters, a missing key with no fallback ends as 0.0. A stored
         * Float also yields 0.0, because only Double passes the check.
         */
        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.doubleValue(key);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            if (value instanceof Double) {
                return (double) value;
            } else {
                return 0.0D;
            }
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean isEmpty() {
            return size() <= 0;
        }

        @Override
        public int size() {
            // Counted once through keys() and reused afterwards; another keys() call refreshes it.
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize;
        }

        @Override
        public Set<Integer> keys() {
            // Builds the union with the fallback's keys, so shared keys count once. Example: own
            // {1, 2} and fallback {2, 3} give {1, 2, 3}, size 3.
            int size = values.size();
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < size; i++) {
                keys.add(values.keyAt(i));
            }
            if (fallback != null) {
                keys.addAll(fallback.keys());
            }
            cachedSize = keys.size();
            return keys;
        }

        @Override
        public boolean containsKey(int key) {
            // indexOfKey finds a key even if its value is null, so containsKey can report true for
            // a key the getters treat as missing.
            boolean contains = values.indexOfKey(key) >= 0;
            if (!contains && fallback != null) {
                contains = fallback.containsKey(key);
            }
            return contains;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            // With no fallback, a missing key falls through to the instanceof check, which fails
            // for null and returns defaultValue.
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.stringValue(key, defaultValue);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            if (value instanceof String) {
                return value.toString();
            } else {
                return defaultValue;
            }
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.intValue(key, defaultValue);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            // Only a boxed Integer counts; a stored Long, Short or String returns defaultValue
            // rather than being converted.
            if (value instanceof Integer) {
                return (int) value;
            } else {
                return defaultValue;
            }
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.longValue(key, defaultValue);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            if (value instanceof Long) {
                return (long) value;
            } else {
                return defaultValue;
            }
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.floatValue(key, defaultValue);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            // Only a boxed Float matches, so a value stored with putDouble is not read here.
            if (value instanceof Float) {
                return (float) value;
            } else {
                return defaultValue;
            }
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = values.get(key);
            if (value == null) {
                if (fallback != null) {
                    return fallback.booleanValue(key, defaultValue);
                }
            }
            if (value instanceof ValueGetter<?>) {
                //noinspection unchecked
                value = ((ValueGetter<Object>) value).get();
            }
            // A stored string such as "true" is not parsed; anything other than a Boolean returns
            // defaultValue.
            if (value instanceof Boolean) {
                return (boolean) value;
            } else {
                return defaultValue;
            }
        }
    }
}
