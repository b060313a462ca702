/*
 * Shifts every position of a wrapped extractor input back by a fixed offset, so readers see the
 * data as starting at zero.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

/** An ExtractorInput whose positions count from {@code startOffset} of the wrapped input (the video of a motion photo). */
public final class OffsetExtractorInput extends ForwardingExtractorInput {
  private final long startOffset;

  public OffsetExtractorInput(ExtractorInput input, long startOffset) {
    super(input);
    Assertions.checkArgument(input.getPosition() >= startOffset);
    this.startOffset = startOffset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - startOffset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - startOffset;
  }

  @Override
  public long getLength() {
    long length = super.getLength();
    // An unknown length (-1) passes through unchanged; for example, a length of 5000 with an
    // offset of 1200 reads as 3800.
    return length == -1 ? -1 : length - startOffset;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    // Callers pass relative positions, so the offset is added back: a retry at 0 means the wrapped
    // input's startOffset.
    super.setRetryPosition(position + startOffset, e);
  }
}
