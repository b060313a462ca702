/*
 * Tests StrategyStorage against a local NetTestServer. loadFile downloads a URL into the
 * StrategyCache file for a key and reports that file's absolute path through ResultCallback3. A
 * failed status is reported as onFail with the status code, and nothing is cached. prefetchFile
 * downloads with no callback, and a second prefetch of the same key shortly after sends no
 * request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrategyStorageTest {

    @Test
    public void loadFileSavesIntoTheStrategyCacheAndPrefetchWaitsFiveMinutes() throws Exception {
        // The server answers every request with the same body; try-with-resources shuts it down
        // when the test ends.
        try (NetTestServer server = new NetTestServer("strategy".getBytes(StandardCharsets.UTF_8))) {
            StrategyStorage storage = new StrategyStorage(StrategyCache.getInstance());
            AtomicReference<String> path = new AtomicReference<>();
            // Both outcomes set the reference, so the wait below ends either way, and the "failed:
            // " prefix makes a failure show up in the assertion message.
            storage.loadFile("s1", server.url("/s1"), new ResultCallback3<String>() {
                @Override
                public void onSuccess(String result) {
                    path.set(result);
                }

                @Override
                public void onFail(String str) {
                    path.set("failed: " + str);
                }
            });
            NetTestServer.await(() -> path.get() != null);
            // The reported path is the cache file for "s1", and its content is the served body.
            assertEquals(StrategyCache.getInstance().getCacheFile("s1").getAbsolutePath(), path.get());
            assertEquals("strategy", new String(Files.readAllBytes(new File(path.get()).toPath()), StandardCharsets.UTF_8));

            storage.prefetchFile("s2", server.url("/s2"));
            // Waits until the "s2" file exists and the server has seen two requests, one for "s1"
            // and one for "s2".
            NetTestServer.await(() -> StrategyCache.getInstance().getExistingFile("s2") != null && server.requests.size() == 2);
            storage.prefetchFile("s2", server.url("/s2"));
            // After 300 ms the request count is still 2, so the repeated prefetch made no download
            // in that time.
            Thread.sleep(300);
            assertEquals(2, server.requests.size());
        }
    }

    @Test
    public void anErrorStatusIsReportedAsAFailureAndNotCached() throws Exception {
        try (NetTestServer server = new NetTestServer(404, "not found".getBytes(StandardCharsets.UTF_8))) {
            AtomicReference<String> result = new AtomicReference<>();
            new StrategyStorage(StrategyCache.getInstance()).loadFile("missing", server.url("/missing"), new ResultCallback3<String>() {
                @Override
                public void onSuccess(String path) {
                    result.set("saved: " + path);
                }

                @Override
                public void onFail(String str) {
                    result.set("failed: " + str);
                }
            });
            NetTestServer.await(() -> result.get() != null);
            // The 404 status reaches onFail as the text "404".
            assertEquals("failed: 404", result.get());
            // No cache file exists for the key after the failure.
            assertNull(StrategyCache.getInstance().getExistingFile("missing"));
        }
    }
}
