/*
 * Extractor factory that delegates both creation paths to ExtractorsLoader: the no-argument form
 * returns its empty extractor array, and the URI form passes itself, the URI and the header map
 * along.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements ExtractorsFactory {

        /** A default instance. */
        public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();


        @Override
        public final Extractor[] createExtractors() {
            return ExtractorsLoader.emptyExtractors();
        }

        @Override
        public Extractor[] createExtractors(Uri uri, Map map) {
            return ExtractorsLoader.createExtractors(this, uri, map);
        }
}
