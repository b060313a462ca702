package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/**
 * Maps a {@link DataSpec} to a key string.
 */
public interface DataSpecKeyMapper {
  DataSpecKeyMapper DEFAULT = CacheKeyFactory.DEFAULT::buildCacheKey;

  /**
   * Returns a key string for the provided {@link DataSpec}.
   *
   * @param dataSpec The data being loaded.
   * @return The corresponding key string.
   */
  String toKey(DataSpec dataSpec);
}
