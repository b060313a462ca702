/*
 * Fallback loader pool that adapts the AdLoaderCache3 interface onto LoaderCache. Every method
 * puts the same StringDecoder output in front of its key before it reaches the cache, so entries
 * stored through one method are found by the others. Lookups go through request, which bundles the
 * prefixed key, an optional preferred loader and two flags into an AdLoaderRequestBuilder.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 兜底广告池（{@link LoaderCache#defaultSettings()}）：按广告位类型缓存加载器
 */
public final class SettingsImpl extends LoaderCache implements AdLoaderCache3 {

    public SettingsImpl() {
        super();
    }

    public SettingsImpl(String sourceType) {
        super(sourceType);
    }

    /**
     * Every caller here passes false for keep; useCache becomes the withExpired flag.
     */
    private static AdLoaderRequestBuilder request(String key, @Nullable AdLoader preferred, boolean keep, boolean useCache) {
        return AdLoaderRequestBuilder.Builder.forKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withExisting(keep).withLoader(preferred).withExpired(useCache).build();
    }

    @Override
    public boolean isCached(String key, boolean checkExpired) {
        return hasMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, checkExpired);
    }

    @Override
    public AdLoader getLoader(String key) {
        // Builds the same request as the first step of removeLoader, but leaves the key's entries
        // in place afterwards.
        return takeLoaderFor(request(key, null, false, true));
    }

    @Override
    public AdLoader[] takeLoaders(String key, @Nullable AdLoader defaultValue, boolean byAdProvider) {
        return takeLoaders(request(key, defaultValue, false, byAdProvider));
    }

    @Override
    public AdLoader putLoader(String key, @Nullable AdLoader value, boolean expired) {
        // Stores nothing. value only becomes the preferred loader of a take request and expired
        // its withExpired flag; setLoader and put are the methods that add a loader.
        return takeLoaderFor(request(key, value, false, expired));
    }

    @Override
    public void setLoader(String key, AdLoader value) {
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
    }

    @Override
    public AdLoader removeLoader(String key) {
        // Takes the loader before clearing, so the caller still receives it after the key's
        // entries are gone.
        AdLoader loader = takeLoaderFor(request(key, null, false, true));
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        return loader;
    }

    @Override
    public void clearLoaders(String key) {
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    @Override
    public void register(String key, AdCacheBase cache) {
        // cache.findSpecs receives the raw key; only the key stored here gets the prefix.
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cache.findSpecs(key));
    }

    @Override
    public void put(String key, AdLoader adLoader) {
        // Alias for setLoader, so it uses the same prefixed key.
        setLoader(key, adLoader);
    }

    @Override
    public String resolveAlias(String key) {
        return describeKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    @Override
    public Set<LoaderEntry> findSpecs(String key) {
        return getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    @Override
    public Set<LoaderEntry> findSpecsOrCreate(String key, boolean create) {
        return getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, create);
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSpecs() {
        // allEntries takes no key, so this method applies no prefix filtering.
        return allEntries();
    }

    @Override
    public AdLoader getLoader(String key, String name, int index) {
        return takeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, name, index);
    }
}
