package unnamed;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/** Extracts {@link Metadata} from a {@link MetadataInputBuffer}. */
public interface MetadataExtractor {

  /**
   * Extracts {@link Metadata} from an {@link MetadataInputBuffer}.
   *
   * @return The {@link Metadata} parsed from the {@link MetadataInputBuffer}, or null if no metadata
   *     could be extracted.
   */
  @Nullable
  Metadata extract(MetadataInputBuffer input);
}
