package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface SeekableSource {
  void seek(long bytesOffsetFromStart);

  long read(DataInput dataReader) throws IOException;

  @Nullable
  SeekMap nextChunk();
}
