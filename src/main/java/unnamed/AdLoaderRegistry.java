/*
 * Loader pool keyed by ad position type that also serves as an AdCacheBase. As in the key-based
 * pool, every AdCacheBase method and alias is a default that forwards to one abstract pool method.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位类型缓存加载器的池（{@link LoaderCache#defaultRequestFactory()}，高价池与原生池用它）
 */
public interface AdLoaderRegistry extends AdCacheBase {
    AdLoader loadAdLoader(String pos);

    AdLoader[] loadAdLoaders(String pos, @Nullable AdLoader adCreator, boolean z);

    void addLoader4(String pos, AdLoader adLoader);

    void addLoaderSet(String pos, AdCacheBase adCache);

    void cacheLoader(String pos, AdLoader adLoader);

    boolean hasLoader(String pos);

    String describeKey(String pos);

    Set<LoaderEntry> getLoaders(String pos);

    Set<LoaderEntry> getLoadersFiltered(String pos, boolean cleanExpired);

    int countLoaders2(String pos, boolean includeUnused);

    Collection<? extends SortedSet<LoaderEntry>> getAllLoaders();

    void removeLoaders(String pos);

    void storeLoader(String pos, AdLoader adLoader);

    AdLoader loadOrCreateLoader(String pos, @Nullable AdLoader adCreator, boolean useDefault, boolean requireFestRound);

    AdLoader createLoader(String adPoolLoaderProfile, String slotId, int timeoutMs);

    void onKeyEmpty(int keyHash);

    AdLoader loadCachedAdLoader(String pos, boolean requireFestRound);

    @Override
    default void register(String key, AdCacheBase cache) {
        // Registering a cache adds it as a loader set under the key via addLoaderSet. The
        // key-based pool prunes instead.
        addLoaderSet(key, cache);
    }

    @Override
    default void put(String key, AdLoader adLoader) {
        // put goes through addLoader4, not storeLoader or cacheLoader.
        addLoader4(key, adLoader);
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
        // The create flag is passed on as cleanExpired.
        return getLoadersFiltered(key, create);
    }

    @Override
    default Collection<? extends SortedSet<LoaderEntry>> getAllSpecs() {
        return getAllLoaders();
    }

    @Override
    default AdLoader getLoader(String key, String name, int index) {
        // Argument mapping: key becomes adPoolLoaderProfile, name becomes slotId and index becomes
        // timeoutMs.
        return createLoader(key, name, index);
    }

    default AdLoader find(String pos, boolean requireFestRound) {
        // Two-argument find reads only through loadCachedAdLoader. Unlike loadOrCreateLoader, it
        // is given no creator.
        return loadCachedAdLoader(pos, requireFestRound);
    }

    default int getCachedCount(String pos, boolean includeUnused) {
        // Plain alias of countLoaders2 with the same includeUnused flag.
        return countLoaders2(pos, includeUnused);
    }

    default Collection<? extends SortedSet<LoaderEntry>> getEntries() {
        // getEntries and getSets both go through getAllSpecs, so each returns the same sets as
        // getAllLoaders.
        return getAllSpecs();
    }

    default Collection<? extends SortedSet<LoaderEntry>> getSets() {
        return getAllSpecs();
    }
}
