/*
 * Declares a contract keyed by strings for registering another AdCacheBase, storing an AdLoader,
 * mapping a key to another string, returning sorted or plain sets of LoaderEntry per key and
 * fetching one AdLoader by key, name and index.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdCacheBase {
    void register(String key, AdCacheBase cache);

    void put(String key, AdLoader adLoader);

    String resolveAlias(String key);

    Set<LoaderEntry> findSpecs(String key);

    Set<LoaderEntry> findSpecsOrCreate(String key, boolean create);

    Collection<? extends SortedSet<LoaderEntry>> getAllSpecs();

    AdLoader getLoader(String key, String name, int index);
}
