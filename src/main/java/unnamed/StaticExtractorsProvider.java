package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class StaticExtractorsProvider implements ExtractorsProvider {
  public static final StaticExtractorsProvider INSTANCE = new StaticExtractorsProvider();

  /** Creates a new factory for {@link Extractor} instances. */
  public StaticExtractorsProvider() {}

  @Override
  public final Extractor[] createExtractors() {
      return ExtractorArrays.newExtractors();
  }


  @Override
  public Extractor[] getExtractors(Uri uri, Map map) {
    return ExtractorsProviderDefaults.getExtractors(this, uri, map);
  }
}
