/*
 * Builds a two-file disk cache entry by hand, a header file and a gzip body file, both named after
 * the URL's key. It reads the entry through DiskCacheReader.openCacheBody, then checks that the
 * process holds no file descriptor inside the cache folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.GzipSink;
import okio.Okio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Once the caller has read and closed a cached gzip body, neither file of the entry stays open. */
    @Test
    public void closingTheBodyLeavesNoCacheFileOpen() throws Exception {
        String url = "http://host/a.js";
        // The key is the lowercase hex MD5 of the URL's UTF-8 bytes, and key.0 and key.1 must
        // follow the naming openCacheBody looks up, or the read finds nothing.
        String key = ByteString.encodeUtf8(url).md5().hex();
        Files.write(new File(folder.getRoot(), key + ".0").toPath(), "Content-Encoding: gzip\n".getBytes());
        Buffer body = new Buffer();
        // Closing the GzipSink before the file is written flushes the gzip trailer, so the body
        // file holds a complete gzip stream.
        try (BufferedSink gzip = Okio.buffer(new GzipSink(body))) {
            gzip.writeUtf8("hello");
        }
        Files.write(new File(folder.getRoot(), key + ".1").toPath(), body.readByteArray());

        try (InputStream in = DiskCacheReader.openCacheBody(folder.getRoot(), url)) {
            assertEquals("hello", Okio.buffer(Okio.source(in)).readUtf8());
        }

        String dir = folder.getRoot().getCanonicalPath();
        // Lists this process's open descriptors through /proc; any link that resolves inside the
        // cache folder means a file of the entry was left open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().startsWith(dir));
        }
    }
}
