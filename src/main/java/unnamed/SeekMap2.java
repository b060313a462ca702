package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/** A SeekMap of an MPEG audio stream that also maps byte positions to times (VbriSeeker, MlltSeekMap...). */
public interface SeekMap2 extends SeekMap {

    /** The time in microseconds of the data at {@code position}. */
    long getTimeUs(long position);

    /** The position after the last byte of the stream's data, or -1 if unknown. */
    long getDataEndPosition();
}
