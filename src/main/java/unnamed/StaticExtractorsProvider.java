/*
 * Creates ExoPlayer extractors through a shared loader: the no-argument form yields the loader's
 * empty set, while the URI form passes this factory, the URI and the header map to the loader.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class StaticExtractorsProvider implements ExtractorsFactory {
  public static final StaticExtractorsProvider INSTANCE = new StaticExtractorsProvider();

  /** Creates a new factory for {@link Extractor} instances. */
  public StaticExtractorsProvider() {}

  @Override
  public final Extractor[] createExtractors() {
      return ExtractorsLoader.emptyExtractors();
  }


  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // Passing this lets the loader know which factory asked.
    return ExtractorsLoader.createExtractors(this, uri, map);
  }
}
