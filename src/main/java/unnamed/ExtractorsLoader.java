/*
 * Static helpers that hand back an extractor array, either from a factory or as a new empty array.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsLoader {

    /**
     * The uri and response headers are ignored; the result depends only on the factory.
     */
    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[] {};
    }
}
