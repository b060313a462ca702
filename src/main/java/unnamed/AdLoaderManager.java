/*
 * Keeps ad loaders grouped by position through the inherited LoaderCache and exposes them through
 * the AdLoaderRegistry interface. Every registry call builds a cache key by putting a decoded
 * prefix before the caller's position or profile string, then passes that key to a LoaderCache
 * method. Lookups that take a loader go through a request built with
 * AdLoaderRequestBuilder.factory, whose sync, loader, retry and cache-only flags differ per
 * method. Each method also times itself and prints the elapsed milliseconds when they pass a fixed
 * threshold. The inherited entries map and tag field are the state the methods share.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Storage, ordering and expiry of entries come from LoaderCache; this class only turns positions
 * into keys and picks request flags.
 */
public final class AdLoaderManager extends LoaderCache implements AdLoaderRegistry {

    /**
     * The source type goes to the superclass unchanged, and the tag keeps whatever value the
     * superclass gives it.
     */
    public AdLoaderManager(String sourceType) {
        super(sourceType);
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader loadAdLoader(String pos) {
        final long startTime = System.currentTimeMillis();
        // The request is asynchronous, has no creator loader and no retry, and leaves cache-only
        // at the builder's default.
        AdLoader nextLoader = takeLoaderFor(AdLoaderRequestBuilder.factory.create(StringDecoder.decode(new byte[]{}, new byte[]{})+pos).setSync(false).setLoader(null).setRetry(false).build());
        long interval = System.currentTimeMillis() - startTime;
        // Elapsed wall-clock milliseconds are printed only when they exceed the fixed threshold;
        // every method here ends with this same check.
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader[] loadAdLoaders(String pos, @Nullable AdLoader adCreator, boolean retry) {
        final long startTime = System.currentTimeMillis();
        // Synchronous and always cache-only, with the loader list and listener both cleared; the
        // caller's creator and retry flag pass straight into the request.
        AdLoader[] nextLoaders = takeLoaders(AdLoaderRequestBuilder.factory.create(StringDecoder.decode(new byte[]{}, new byte[]{})+pos).setSync(true).setLoaders(null).setListener(null).setLoader(adCreator).setRetry(retry).setCacheOnly(true).build());
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoaders;
    }

    @Override // unnamed.AdLoaderRegistry
    public void addLoader4(String pos, AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // The loader is flagged as cached before it is stored, so the flag is already set by the
        // time it can be read from the cache.
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{})+pos, adLoader);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public void addLoaderSet(String pos, AdCacheBase adCache) {
        final long startTime = System.currentTimeMillis();
        // The specs are looked up by the raw position, but they are stored under the prefixed key,
        // so only the stored copy carries the prefix.
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{})+pos, adCache.findSpecs(pos));
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public void cacheLoader(String pos, AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // Going through addLoader4 means the loader is marked cached here as well, and the inner
        // call times itself apart from the outer timing.
        addLoader4(pos, adLoader);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public boolean hasLoader(String pos) {
        final long startTime = System.currentTimeMillis();
        // Uses the same prefixed key as the add methods, so a position added through this class is
        // looked up under that key.
        boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{})+pos);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    @Override // unnamed.AdLoaderRegistry
    public String describeKey(String pos) {
        final long startTime = System.currentTimeMillis();
        // The key is built here and not by a LoaderCache helper because the method reads the
        // entries map directly.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + pos;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> loaderEntries = entries.get(key);
        // When no set exists for the key, the result is just the builder's starting text, with no
        // key or source types appended.
        if (loaderEntries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<LoaderEntry> it = loaderEntries.iterator();
            // Source types appear in the skip-list set's sort order, and each one is followed by
            // the same decoded separator, including the last.
            while (it.hasNext()) {
                sb.append(it.next().loader.getSourceType());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override // unnamed.AdLoaderRegistry
    public Set<LoaderEntry> getLoaders(String pos) {
        final long startTime = System.currentTimeMillis();
        // The set is returned as getEntriesFor gives it back.
        Set<LoaderEntry> entriesFor = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{})+pos);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entriesFor;
    }

    @Override // unnamed.AdLoaderRegistry
    public Set<LoaderEntry> getLoadersFiltered(String pos, boolean cleanExpired) {
        final long startTime = System.currentTimeMillis();
        // The cleanExpired flag is passed on to getEntries unchanged.
        Set<LoaderEntry> loaderEntry = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{})+pos, cleanExpired);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntry;
    }

    @Override // unnamed.AdLoaderRegistry
    public int countLoaders2(String pos, boolean includeUnused) {
        final long startTime = System.currentTimeMillis();
        // includeUnused is passed through unchanged to the inherited countLoaders.
        int countLoaders = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{})+pos, includeUnused);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders;
    }

    @Override // unnamed.AdLoaderRegistry
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaders() {
        final long startTime = System.currentTimeMillis();
        // Covers every key, so no prefix is applied and the inherited sets come back as they are.
        Collection<? extends SortedSet<LoaderEntry>> allLoaderEntries = allEntries();
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allLoaderEntries;
    }

    @Override // unnamed.AdLoaderRegistry
    public void removeLoaders(String pos) {
        final long startTime = System.currentTimeMillis();
        // Clears every entry under the prefixed key, unlike storeLoader, which handles a single
        // loader.
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{})+pos);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public void storeLoader(String pos, AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // This takes out only the given loader from the set under the prefixed key and adds
        // nothing.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{})+pos, adLoader);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader loadOrCreateLoader(String pos, @Nullable AdLoader adCreator, boolean useDefault, boolean requireFestRound) {
        final long startTime = System.currentTimeMillis();
        // useDefault becomes the request's retry flag and requireFestRound becomes its cache-only
        // flag. The request is synchronous and may carry a creator loader.
        AdLoader nextLoader = takeLoaderFor(AdLoaderRequestBuilder.factory.create(StringDecoder.decode(new byte[]{}, new byte[]{})+pos).setSync(true).setLoader(adCreator).setRetry(useDefault).setCacheOnly(requireFestRound).build());
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader createLoader(String adPoolLoaderProfile, String slotId, int timeoutMs) {
        final long startTime = System.currentTimeMillis();
        // Only the profile gets the prefix; slotId and timeoutMs go to takeLoader unchanged.
        AdLoader createLoader = takeLoader(StringDecoder.decode(new byte[]{}, new byte[]{})+adPoolLoaderProfile, slotId, timeoutMs);
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLoader;
    }

    @Override // unnamed.AdLoaderRegistry
    public void onKeyEmpty(int keyHash) {
        final long startTime = System.currentTimeMillis();
        // Only a positive hash starts a reload, so zero or a negative value does nothing apart
        // from the timing check.
        if (keyHash > 0) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyHash + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            // The hash is sent as its decimal text, so 42 becomes "42", and the second argument is
            // always an empty string.
            AdPoolLoader.getShared().requestLoad(String.valueOf(keyHash), "");
        }
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdLoaderRegistry
    public AdLoader loadCachedAdLoader(String pos, boolean requireFestRound) {
        final long startTime = System.currentTimeMillis();
        // Synchronous with no creator loader and no retry, so the result depends only on what is
        // already held and on the cache-only flag.
        AdLoader nextLoader = takeLoaderFor(AdLoaderRequestBuilder.factory.create(StringDecoder.decode(new byte[]{}, new byte[]{})+pos).setSync(true).setLoader(null).setRetry(false).setCacheOnly(requireFestRound).build());
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139127L) {
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    public AdLoaderManager() {
        super();
        // Only the no-argument constructor adds the decoded suffix to the inherited tag.
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
