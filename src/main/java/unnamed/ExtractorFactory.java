/*
 * Shared ExtractorsFactory instance. The no-argument method delegates to
 * ExtractorsLoader.emptyExtractors, and the URI variant passes itself, the URI and the response
 * headers to ExtractorsLoader.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorFactory implements ExtractorsFactory {

  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public final Extractor[] createExtractors() {
    return ExtractorsLoader.emptyExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsLoader.createExtractors(this, uri, responseHeaders);
  }
}
