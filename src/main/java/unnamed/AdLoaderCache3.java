/*
 * Contract for a string-keyed cache of ad loaders: checking, counting, reading, taking, putting,
 * replacing, adding, removing and clearing loaders under a key. Some calls take a flag for expiry.
 * Two default methods adapt this API to the lookups inherited from AdCacheBase.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

public interface AdLoaderCache3 extends AdCacheBase {
    public final static String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    boolean isCached(String key, boolean checkExpired);

    AdLoader getLoader(String key);

    AdLoader[] takeLoaders(String key, @Nullable AdLoader defaultValue, boolean byAdProvider);

    int countLoaders(String key, boolean checkExpired);

    AdLoader putLoader(String key, @Nullable AdLoader value, boolean expired);

    void setLoader(String key, AdLoader value);

    AdLoader removeLoader(String key);

    void clearLoaders(String key);

    void addLoader(String key, AdLoader value);

    /**
     * Alias that delegates straight to getLoader, so implementations only need to provide
     * getLoader.
     */
    default AdLoader find(String key) {
        return getLoader(key);
    }

    /**
     * Returns the result of the inherited getAllSpecs, typed as a collection of sorted LoaderEntry
     * sets.
     */
    default Collection<? extends SortedSet<LoaderEntry>> getSets() {
        return getAllSpecs();
    }
}
