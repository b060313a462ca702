/*
 * Stand-in for the CSJ mediation bridge (com.bykv.vk.openvk), which no registry serves: the typed
 * key/value set that crosses the bridge.
 */
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    double doubleValue(int key);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    boolean isEmpty();

    int size();

    Set<Integer> keys();

    boolean containsKey(int key);
}
