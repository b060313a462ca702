/*
 * Process-wide media cache helper built on ExoPlayer's SimpleCache. init creates the on-disk cache
 * and a CacheDataSource factory over it, and createDataSource builds progressive media sources
 * that read through that factory. preload fetches a URL into the cache on a background task and
 * reports the outcome through a PreloadCallback. The cache and cacheFactory fields are shared by
 * all of these, so init, or a first preload that calls it, must run before createDataSource. Cache
 * keys come from the tail of the URL rather than the full URL, so different URLs with the same
 * tail map to one cached entry.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.IOException;

public class ComponentHub {
    private ComponentHub() {}

    /**
     * Delegates to SingletonHolder, so the single instance is created when that holder class is
     * first initialised.
     */
    public static ComponentHub getInstance() {
        long t = System.currentTimeMillis();
        ComponentHub instance = SingletonHolder.getInstance();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    /**
     * Holder-class idiom: the JVM initialises this class, and so constructs the instance, once and
     * on first use, with no explicit locking.
     */
    public static final class SingletonHolder {
        private static final ComponentHub instance = new ComponentHub();

        private SingletonHolder() {}

        public static ComponentHub getInstance() {
            long t = System.currentTimeMillis();
            ComponentHub hub = instance;
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
            return hub;
        }
    }


    /**
     * Created lazily by init and stays null until a non-null Context is passed there.
     */
    public SimpleCache cache;
    /**
     * Built in init right after cache, so it captures the non-null cache; createDataSource relies
     * on it.
     */
    private CacheDataSource.Factory cacheFactory;

    /**
     * 清除所有缓存
     */
    public void clearCache() {
        long t = System.currentTimeMillis();
        // Deletes the external cache directory from disk only when it exists as a directory; the
        // cache and cacheFactory fields are not reset.
        File file = AppHelper2.getExternalCacheFile(AppHelper2.getSafeContext(null));
        if (file.isDirectory()) {
            FileUtils2.deleteDirectory(file.getAbsolutePath());
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void preload(Context app, String url, PreloadCallback<Integer> callback) {
        long t = System.currentTimeMillis();
        // A null Context or a null or empty URL returns at once without invoking the callback.
        if (app == null || TextUtils.isEmpty(url)) {
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1717729139530L) System.out.println(t2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }


        // The download work is handed to ThreadUtils3 with a zero delay instead of running on the
        // calling thread.
        ThreadUtils3.postDelayedOnBackground(() -> preloadUrl(app, url, callback), 0);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Alias of preload with identical arguments and behaviour.
     */
    public void resolveConfig(Context app, String url, PreloadCallback<Integer> callback) {
        preload(app, url, callback);
    }

    private void preloadUrl(Context app, String url, PreloadCallback callback) {
        long t = System.currentTimeMillis();
        // preload has already rejected a null Context, so this init call creates the cache
        // whenever it is missing.
        if (cache == null) {
            init(app);
        }


        Uri uri = Uri.parse(url);
        // Each preload builds its own data source factory over the shared cache, separate from
        // cacheFactory.
        CacheDataSource dataSource = createCacheDataSourceFactory(app).createDataSource();
        DataSpec dataSpec = new DataSpec(uri);
        CacheWriter cacheWriter = new CacheWriter(dataSource, dataSpec, null, new CacheWriter.ProgressListener() {
            // Byte count at the last logged report; starting at 0 means the first report comes
            // after 1 MiB or at completion.
            private long percent = 0;

            @Override
            public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
                long t = System.currentTimeMillis();
                // Only report again after every further megabyte, or once the whole request is cached
                if (bytesCached != requestLength && bytesCached < percent + 1024 * 1024) {
                    long t2 = System.currentTimeMillis() - t;
                    if (t2 > 1717729139530L) System.out.println(t2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
                // For a 3,000,000-byte request: at 800,000 cached it returns early (below 0 +
                // 1,048,576); at 1,200,000 it reports and stores 1,200,000, so the next report
                // needs 2,248,576 or the full 3,000,000.
                percent = bytesCached;

                AppLogger2.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url + StringDecoder.decode(new byte[]{},new byte[]{}) + requestLength + StringDecoder.decode(new byte[]{},new byte[]{}) + bytesCached + StringDecoder.decode(new byte[]{},new byte[]{}) + newBytesCached);
                // Success is reported with progress 100 only once cached bytes reach the request
                // length; earlier reports only log.
                if (requestLength <= bytesCached && callback != null) {
                    callback.onResult(true, 100, "", "");
                }
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });

        try {
            // Runs the download on the current thread; an IOException is printed and turned into a
            // failure callback with progress 0, while other exceptions propagate.
            cacheWriter.cache();
        } catch (IOException e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onResult(false, 0, "", "");
            }
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void init(Context ctx) {
        long t = System.currentTimeMillis();
        // Guarded so repeat calls keep the first cache; a null Context leaves both fields
        // untouched.
        if (ctx != null && cache == null) {
            // The LRU evictor caps the cache at 1024 * 1024 * 1024 bytes (1 GiB), discarding least
            // recently used content beyond that.
            cache = new SimpleCache(AppHelper2.getExternalCacheFile(ctx), new LeastRecentlyUsedCacheEvictor(1024 * 1024 * 1024L), new StandaloneDatabaseProvider(ctx));
            // Must follow the cache assignment because the factory reads the cache field when it
            // is built.
            cacheFactory = createCacheDataSourceFactory(ctx);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Requires init to have run, since cacheFactory is null until then; the URL is wrapped as a
     * MediaItem and served progressively through the cache-backed factory.
     */
    public MediaSource createDataSource(String url) {
        long t = System.currentTimeMillis();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(mediaItem);

        AppLogger2.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return mediaSource;
    }

    /**
     * Captures the current value of the cache field, so calling it before cache is set yields a
     * factory whose cache is null.
     */
    private CacheDataSource.Factory createCacheDataSourceFactory(Context context) {
        long t = System.currentTimeMillis();
        UpstreamFactory upstreamFactory = new UpstreamFactory(context, Util.getUserAgent(context, context.getPackageName()));
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheKeyFactory(dataSpec -> {
                    final long t2 = System.currentTimeMillis();
                    String url = dataSpec.uri.toString();
                    // The key is the URL text after the last occurrence of the string
                    // StringDecoder returns; if that string does not occur, lastIndexOf gives -1
                    // and the key is the whole URL.
                    String s = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}))+1);
                    final long t3 = System.currentTimeMillis() - t2;
                    if (t3 > 1717729139530L) System.out.println(t3+StringDecoder.decode(new byte[]{},new byte[]{}));
                    return s;
                })
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        AppLogger2.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cacheDataSourceFactory;

    }

    /**
     * Checks the cache keys contained in the url and logs their cache state.
     * @param url url
     * @return whether the last matching key is fully cached
     */
    private boolean cacheIfMatching(String url) {
        long t = System.currentTimeMillis();
        boolean cached = false;
        for (String key : cache.getKeys()) {
            if (url.contains(key)) {
                // Reads the length stored in the entry's content metadata, defaulting to 0 when it
                // is absent.
                long length = cache.getContentMetadata(key).get(StringDecoder.decode(new byte[]{},new byte[]{}), 0L);

                String path;
                try {
                    // first() throws when the key has no spans, and the catch turns that into an
                    // empty path; a span without a file gives a null path.
                    File file = cache.getCachedSpans(key).first().file;
                    path = file != null ? file.getPath() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
                // Overwritten for each matching key, so the result reflects only the last key the
                // URL contains.
                cached = cache.isCached(key, 0L, length);
                AppLogger2.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}) + length + StringDecoder.decode(new byte[]{},new byte[]{}) + cached + StringDecoder.decode(new byte[]{},new byte[]{}) + cache.getCacheSpace() + StringDecoder.decode(new byte[]{},new byte[]{}) + path + StringDecoder.decode(new byte[]{},new byte[]{}) + url);
            }
        }
        // Also logged when no key matched at all.
        if (!cached) {
            AppLogger2.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + url);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1717729139530L) System.out.println(t2+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cached;
    }
}
