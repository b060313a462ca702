/*
 * Loader pool keyed by ad position key that also serves as an AdCacheBase. Every AdCacheBase
 * method, plus the short aliases find, findLoaders and getSets, is a default that forwards to one
 * pool method. An implementation therefore only writes the abstract pool methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位 key 缓存已加载加载器的池（{@link LoaderCache#defaultPolicy()}）
 */
public interface AdLoaderProvider extends AdCacheBase {
    void pruneLoaders(String cacheKey, AdCacheBase cacheBase);

    void registerLoader(String key, AdLoader loader);

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean shouldSort);

    AdLoader getLoader(String key);

    AdLoader findLoader(String key, boolean shouldSort);

    boolean containsLoader(String key);

    Set<LoaderEntry> getLoaderSet(String key);

    Set<LoaderEntry> getFilteredLoaderSet(String key, boolean shouldSort);

    Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets();

    void removeLoaders(String key);

    void storeLoader(String key, AdLoader loader);

    void addLoader2(String key, AdLoader loader);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean option, boolean defaultValue);

    AdLoader createLoader(String key, String preStrategy, int strategyType);

    String describeKey(String key);

    /**
     * Registering a cache for a key prunes that key's loaders against the cache rather than
     * storing the cache.
     */
    @Override
    default void register(String key, AdCacheBase cache) {
        pruneLoaders(key, cache);
    }

    @Override
    default void put(String key, AdLoader adLoader) {
        // put stores through storeLoader; registerLoader and addLoader2 are not used here.
        storeLoader(key, adLoader);
    }

    @Override
    default String resolveAlias(String key) {
        return describeKey(key);
    }

    @Override
    default Set<LoaderEntry> findSpecs(String key) {
        return getLoaderSet(key);
    }

    /**
     * The create flag is passed on as shouldSort to the filtered set lookup.
     */
    @Override
    default Set<LoaderEntry> findSpecsOrCreate(String key, boolean create) {
        return getFilteredLoaderSet(key, create);
    }

    @Override
    default Collection<? extends SortedSet<LoaderEntry>> getAllSpecs() {
        return getAllLoaderSets();
    }

    @Override
    default AdLoader getLoader(String key, String name, int index) {
        // Forwards to createLoader, passing name as preStrategy and index as strategyType.
        return createLoader(key, name, index);
    }

    default AdLoader find(String key) {
        return getLoader(key);
    }

    default AdLoader[] findLoaders(String key, @Nullable AdLoader loader, boolean shouldSort) {
        return getLoaders(key, loader, shouldSort);
    }

    default Collection<? extends SortedSet<LoaderEntry>> getSets() {
        // Goes through getAllSpecs, so it returns the same sets as getAllLoaderSets.
        return getAllSpecs();
    }
}
