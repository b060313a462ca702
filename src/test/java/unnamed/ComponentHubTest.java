/*
 * Tests ComponentHub's video cache. After init on the application the cache is empty and an
 * external cache directory exists. createDataSource builds an ExoPlayer MediaSource for a URL. A
 * CacheWriter reading through a CacheDataSource over the hub's cache then stores a local
 * 300,000-byte file under the key v1.mp4. The test reads the hub's cache field directly, so init
 * has to run before any other step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;

/** Job 1: the ad-video cache that ModuleRegistry.init sets up and AdBase preloads into. */
@RunWith(RobolectricTestRunner.class)
public class ComponentHubTest {

    @Test
    public void initSetsUpTheCacheThatCacheWriterFills() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentHub hub = ComponentHub.getInstance();
        hub.init(app);
        assertTrue(hub.cache.getKeys().isEmpty()); // waits for the cache's own initialization
        assertTrue(AppHelper2.getExternalCacheFile(app).isDirectory());

        MediaSource source = hub.createDataSource("https://cdn.example/ads/v1.mp4");
        // The media item's local configuration keeps the exact URL that was passed in.
        assertEquals(Uri.parse("https://cdn.example/ads/v1.mp4"), source.getMediaItem().localConfiguration.uri);

        // the preload's writer: bytes from the upstream (a local file here) into the cache, under a key
        File video = new File(app.getCacheDir(), "v1.mp4");
        byte[] bytes = new byte[300_000];
        // One non-zero byte among zeros, so the written content is not uniform.
        bytes[12345] = 7;
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        // On a miss, reads go to the upstream factory and are written into hub.cache, the cache
        // that init set up.
        CacheDataSource dataSource = new CacheDataSource.Factory()
                .setCache(hub.cache)
                .setUpstreamDataSourceFactory(new UpstreamFactory(app, "test"))
                .createDataSource();
        // The explicit key lets the cached bytes be looked up as v1.mp4 instead of by the file
        // URI.
        DataSpec spec = new DataSpec.Builder().setUri(Uri.fromFile(video)).setKey("v1.mp4").build();
        AtomicLong reported = new AtomicLong();
        // No temporary buffer is passed; the progress listener keeps the latest bytesCached total.
        new CacheWriter(dataSource, spec, null, (requestLength, bytesCached, newBytesCached) -> reported.set(bytesCached)).cache();
        // After cache returns, the reported total equals the file's 300,000 bytes.
        assertEquals(bytes.length, reported.get());
        // getCachedBytes from position 0 over the full length counts every byte, so the whole file
        // is in the cache.
        assertEquals(bytes.length, hub.cache.getCachedBytes("v1.mp4", 0, bytes.length));
    }
}
