/*
 * Sets a two-step contract for reading one FLV tag. parseHeader inspects the tag's leading bytes
 * and decides whether parsePayload should run, and parsePayload writes any sample for the given
 * timestamp to the shared TrackOutput. seek lets subclasses reset their state when playback jumps.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Base of an FLV tag's payload reader (AvcTagPayloadReader): a tag header, then its payload into {@link #output}. */
public abstract class TagPayloadReader {

  /** Thrown when the tag's format is not supported. */
  public static final class UnsupportedFormatException extends ParserException {
    public UnsupportedFormatException(String msg) {
      // Marks the content as not malformed, since the data is well formed but its format is not
      // handled, and tags the failure as media data.
      super(msg, /* cause= */ null, /* contentIsMalformed= */ false, C.DATA_TYPE_MEDIA);
    }
  }

  /**
   * Given at construction and shared by every tag this reader handles.
   */
  protected final TrackOutput output;

  protected TagPayloadReader(TrackOutput output) {
    this.output = output;
  }

  /** Called when the reader's stream is seeked. */
  public abstract void seek();

  /** Reads the tag header; returns whether the payload should be read. */
  public abstract boolean parseHeader(ParsableByteArray data) throws ParserException;

  /** Reads the tag payload at {@code timeUs}; returns whether a sample was output. */
  public abstract boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException;
}
