/*
 * Declares a cache of ad loaders looked up by a slot id plus an optional key prefix and suffix,
 * and fulfils the generic AdCacheBase contract through default methods. Each of those defaults
 * only forwards to a loader-specific method declared here, so an implementer supplies the
 * behaviour once, under the loader-named methods. The extra helpers find, getEntries and getSets
 * forward in the same way and add no logic of their own.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdCacheBase {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void registerLoader(String cacheKey, AdLoader loader);

    AdLoader[] getLoaderArray(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix, @Nullable AdLoader extraLoader, boolean mergeResult);

    AdLoader getLoader(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix);

    boolean matchesLoader(String targetKey, String searchKey);

    AdLoader findLoader(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix, boolean forceCreate);

    void removeLoader(String key);

    void putLoader(String key, AdLoader loader);

    AdLoader getOrCreateLoader(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix, @Nullable AdLoader extraLoader, boolean mergeResult, boolean forceCreate);

    boolean hasLoader(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix);

    void restoreFrom(String key, AdCacheBase cache);

    void addLoader3(String key, AdLoader adLoader);

    String describeKey(String key);

    Set<LoaderEntry> getLoaders(String key);

    Set<LoaderEntry> getFilteredLoaders(String key, boolean strict);

    Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets();

    AdLoader createLoader(String uuid, String id, int ad);

    @Override
    default void register(String key, AdCacheBase cache) {
        // Registering another cache under a key is handled as restoring this cache's loaders from
        // it.
        restoreFrom(key, cache);
    }

    @Override
    default void put(String key, AdLoader adLoader) {
        putLoader(key, adLoader);
    }

    @Override
    default String resolveAlias(String key) {
        return describeKey(key);
    }

    @Override
    default Set<LoaderEntry> findSpecs(String key) {
        return getLoaders(key);
    }

    @Override
    default Set<LoaderEntry> findSpecsOrCreate(String key, boolean create) {
        // The flag is passed through unchanged and becomes the strict argument of
        // getFilteredLoaders.
        return getFilteredLoaders(key, create);
    }

    @Override
    default Collection<? extends SortedSet<LoaderEntry>> getAllSpecs() {
        return getAllLoaderSets();
    }

    /**
     * This overload is picked by its int third argument, unlike the three-String lookup getLoader,
     * and it goes to createLoader rather than to a cache lookup.
     */
    @Override
    default AdLoader getLoader(String key, String name, int index) {
        return createLoader(key, name, index);
    }

    default AdLoader find(String slotId, @Nullable String keyPrefix, @Nullable String keySuffix, boolean forceCreate) {
        return findLoader(slotId, keyPrefix, keySuffix, forceCreate);
    }

    default Collection<? extends SortedSet<LoaderEntry>> getEntries() {
        // This goes through getAllSpecs rather than straight to getAllLoaderSets, so an
        // implementer overriding getAllSpecs also changes what getEntries and getSets return.
        return getAllSpecs();
    }

    default Collection<? extends SortedSet<LoaderEntry>> getSets() {
        return getAllSpecs();
    }
}
