package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

/**
 * Interface for factories that create arrays of {@link Extractor} instances.
 */
public interface ExtractorsFactory {

  /**
   * The default {@link ExtractorsFactory}.
   */
  ExtractorsFactory DEFAULT = ExtractorFactory.INSTANCE;

  /**
   * Returns an array of new {@link Extractor} instances.
   *
   * @return The new {@link Extractor} instances.
   */
  Extractor[] createExtractors();

  /**
   * Returns an array of new {@link Extractor} instances for the given uri and response headers.
   *
   * @return The new {@link Extractor} instances.
   */
  default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return ExtractorsLoader.createExtractors(this, uri, responseHeaders);
  }
}
