package unnamed;

import androidx.annotation.Nullable;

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
}
