/*
 * Opens the cached response body for a URL from a disk cache directory. Each entry is a pair of
 * files named by the hex MD5 of the URL's UTF-8 bytes: key.0 holds header lines and key.1 holds
 * the body. The header file is scanned for a gzip content encoding, and the body is returned
 * either as a raw file stream or wrapped in Okio's gunzipping source. Null means an empty URL, a
 * missing file or a read failure.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    private static final int PLAIN_FLAG = 0;
    private static final int GZIP_FLAG = 1;

    public static InputStream openCacheBody(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Okio's hex() gives 32 lowercase hex characters, so the entry files are named like <32
        // hex chars>.0 and <32 hex chars>.1.
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        File headerFile = new File(cacheDir.getAbsolutePath(), key + ".0");
        File bodyFile = new File(cacheDir.getAbsolutePath(), key + ".1");
        if (!headerFile.exists() || !bodyFile.exists()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(headerFile), 1024);
            String header;
            int gzipped = PLAIN_FLAG;
            while ((header = reader.readLine()) != null) {
                // Both words must appear on the same header line. The scan stops at the first
                // match, and the rest of the file is never read.
                if (header.contains("Content-Encoding") && header.contains("gzip")) {
                    gzipped = GZIP_FLAG;
                    break;
                }
            }
            reader.close();
            FileInputStream fis = new FileInputStream(bodyFile);
            if (gzipped == PLAIN_FLAG) {
                // The caller owns the returned stream and must close it.
                return fis;
            } else {
                Source source = Okio.source(fis);
                GzipSource gzipSource = new GzipSource(source);
                BufferedSource buf = Okio.buffer(gzipSource);
                return buf.inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
