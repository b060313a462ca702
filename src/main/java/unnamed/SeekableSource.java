/*
 * Declares a source that can be moved to a byte offset, reads through an ExoPlayer ExtractorInput,
 * and yields a SeekMap or null.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface SeekableSource {
  void seek(long bytesOffsetFromStart);

  long read(ExtractorInput dataReader) throws IOException;

  @Nullable
  SeekMap nextChunk();
}
