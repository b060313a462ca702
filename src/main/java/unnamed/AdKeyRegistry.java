/*
 * Holds a set of ad position keys that several threads can share. add ignores null, and adding a
 * key that is already there changes nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 共享的广告位 key 集合
 */
public class AdKeyRegistry {
    private final Set<String> keys = Collections.synchronizedSet(new HashSet<>());

    public void add(String key) {
        if (key != null) {
            keys.add(key);
        }
    }
}
