/*
 * Stand-in for MMKV's native library (libmmkv), which is built for Android devices and cannot load in
 * a JVM: the served MMKV Java classes run as they are, and this Robolectric shadow keeps each store's
 * key/value pairs in memory in place of the memory-mapped file. Stores are fresh for every test's
 * application.
 */
package com.tencent.mmkv;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shadows MMKV's native methods. MMKV's Java code passes each call a long handle, and this class
 * treats that handle as the number of an in-memory map.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Maps each store id to its handle. It is static and never cleared, so an id keeps the same
     * handle across tests.
     */
    private static final Map<String, Long> handles = new HashMap<>();
    /**
     * Holds the key/value maps per application and then per handle. The weak keys let a finished
     * test's application and its stores be collected, which is how each test starts empty.
     */
    private static final Map<Application, Map<Long, Map<String, Object>>> stores = new WeakHashMap<>();

    @RealObject
    private MMKV realObject;

    /**
     * Finds the current application's map for a handle, creating both levels on first use. A
     * handle that never came from handleFor still gets an empty map.
     */
    private static synchronized Map<String, Object> store(long handle) {
        Map<Long, Map<String, Object>> byHandle = stores.computeIfAbsent(RuntimeEnvironment.getApplication(), a -> new HashMap<>());
        return byHandle.computeIfAbsent(handle, h -> new HashMap<>());
    }

    /**
     * Gives out handles in first-seen order, starting at 1, so no handle is 0. For example, "a"
     * gets 1, "b" gets 2, and "a" again gets 1, because computeIfAbsent reuses the stored value.
     */
    private static synchronized long handleFor(String id) {
        return handles.computeIfAbsent(id, k -> (long) handles.size() + 1);
    }

    /**
     * removeValuesForKeys and clearAll receive no handle, so the handle is read from the MMKV
     * object's nativeHandle field, which holds the value getMMKVWithID returned.
     */
    private long handle() {
        return ReflectionHelpers.getField(realObject, "nativeHandle");
    }

    /**
     * Returns a value only when its stored type matches the requested one. A value from encodeInt
     * is an Integer, so decodeLong on that key returns the default and does not widen it.
     */
    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, Class<T> type, T defaultValue) {
        Object value = store(handle).get(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    /**
     * Always reports success. A null value deletes the key, so encodeString(h, k, null) leaves
     * containsKey false.
     */
    private static boolean put(long handle, String key, Object value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    /**
     * Nothing native is loaded, so initialization has nothing to do.
     */
    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogRedirect) {
    }

    /**
     * Mode, crypt key, root path and capacity are ignored. Only the id decides which store is
     * used.
     */
    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handleFor(mmapID);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) {
        return handleFor(mmapID);
    }

    /**
     * The default store goes through the same id table under a fixed id, so it is a separate store
     * from the ones named by callers.
     */
    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handleFor("mmkv.default");
    }

    /**
     * Returning true lets MMKV's Java code go on as if the process-mode check passed.
     */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    /**
     * Primitive values are boxed on the way in (boolean to Boolean here), and those box types are
     * what the decode methods test for.
     */
    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    /**
     * The expire argument in every _2 variant is not used, so these entries never expire.
     */
    @Implementation
    protected boolean encodeBool_2(long handle, String key, boolean value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeInt_2(long handle, String key, int value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeLong_2(long handle, String key, long value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeFloat_2(long handle, String key, float value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeDouble_2(long handle, String key, double value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, Double.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeString_2(long handle, String key, String value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, String.class, defaultValue);
    }

    /**
     * A LinkedHashSet keeps the first order and drops repeats. For example, ["a","b","a"] is
     * stored as {"a","b"} and decodes as ["a","b"].
     */
    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value == null ? null : new LinkedHashSet<>(java.util.Arrays.asList(value)));
    }

    @Implementation
    protected boolean encodeSet_2(long handle, String key, String[] value, int expire) {
        return encodeSet(handle, key, value);
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        // Any stored Set matches here. A key that holds another type, or no value, decodes as
        // null.
        Set<?> set = get(handle, key, Set.class, null);
        return set == null ? null : set.toArray(new String[0]);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        // Stores a copy, so changing the caller's array afterwards does not change the stored
        // bytes.
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected boolean encodeBytes_2(long handle, String key, byte[] value, int expire) {
        return encodeBytes(handle, key, value);
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        // Returns a copy as well, so a caller that edits the result does not change the store.
        byte[] value = get(handle, key, byte[].class, null);
        return value == null ? null : value.clone();
    }

    /**
     * Unlike the decode methods, this reports a key whatever the type of its value.
     */
    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    /**
     * filterExpire has no effect, because nothing expires.
     */
    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        return store(handle).keySet().toArray(new String[0]);
    }

    /**
     * The size of the map, that is, the number of keys that currently hold a non-null value.
     */
    @Implementation
    protected long count(long handle, boolean filterExpire) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            // The handle is read again for each key, but it is the same object's field, so every
            // key goes to the same store.
            store(handle()).remove(key);
        }
    }

    /**
     * Empties only this handle's map, so other stores in the same test keep their values.
     */
    @Implementation
    protected void clearAll() {
        store(handle()).clear();
    }
}
