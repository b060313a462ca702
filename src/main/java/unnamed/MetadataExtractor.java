package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/** Extracts {@link Metadata} from a {@link MetadataInput}. */
public interface MetadataExtractor {

  /**
   * Extracts {@link Metadata} from an {@link MetadataInput}.
   *
   * @return The {@link Metadata} parsed from the {@link MetadataInput}, or null if no metadata
   *     could be extracted.
   */
  @Nullable
  Metadata extract(MetadataInput input);
}
