/*
 * Finds FLAC seek points by binary search over byte offsets, using sample numbers as the timeline.
 * The outer class gives ExoPlayer's BinarySearchSeeker the stream bounds and a timestamp seeker.
 * At each probe position, the inner seeker scans forward for two consecutive frame headers and
 * reads their sample numbers. From these it tells the base class whether the target sample lies in
 * the first frame found, after it, or before the probe.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import java.util.ArrayList;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * FLAC 的二分查找定位器，通过搜索帧头获取样本号。
 */
public final class FlacSeekMap extends BinarySearchSeeker {

  public FlacSeekMap(
      FlacStreamInfo flacStreamMetadata,
      int frameStartMarker,
      long firstFramePosition,
      long inputLength) {
    // The base class's time positions are sample numbers from 0 to totalSamples, so
    // getSampleForTimeUs turns a seek time into a target sample; bytes range from
    // firstFramePosition to inputLength, and probing stops once the range is no wider than one
    // minimal frame.
    super(
        flacStreamMetadata::getSampleForTimeUs,
        new FrameSeekerFactory(flacStreamMetadata, frameStartMarker),
        flacStreamMetadata.getDurationUs(),
        0L,
        flacStreamMetadata.totalSamples,
        firstFramePosition,
        inputLength,
        flacStreamMetadata.getMaxSizeBytes(),
        Math.max(6, flacStreamMetadata.minFrameSize));
  }

  /**
   * One instance serves every probe of a seek, and searcher is overwritten by each successful
   * header check.
   */
  public static final class FrameSeekerFactory implements BinarySearchSeeker.TimestampSeeker {

    private final FlacStreamInfo metadata;
    private final int frameStartMarker;
    private final FlacStreamMetadata streamMetadata;
    private final FlacFrameReader.SampleNumberHolder searcher;

    private FrameSeekerFactory(FlacStreamInfo flacStreamMetadata, int frameStartMarker) {
      this.metadata = flacStreamMetadata;
      this.frameStartMarker = frameStartMarker;
      // Built once from the stream info, with empty lists for the two list arguments, and reused
      // by every header check.
      streamMetadata = new FlacStreamMetadata(metadata.minBlockSize, metadata.maxBlockSize, metadata.minFrameSize,
          metadata.maxFrameSize, metadata.sampleRate, metadata.channels, metadata.bitsPerSample, metadata.totalSamples,
          new ArrayList<>(), new ArrayList<>());
      searcher = new FlacFrameReader.SampleNumberHolder();
    }

    /**
     * Moves the peek position one byte at a time until a valid header matches, leaving the peek
     * position at that header and returning its first sample number. When fewer than 6 bytes
     * remain, it moves the peek position to the end of input and returns totalSamples, so a probe
     * near the tail reads as lying at or past any target.
     */
    private long searchFrame(ExtractorInput input) throws IOException {
      while (input.getPeekPosition() < input.getLength() - 6L
          && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamMetadata, frameStartMarker, searcher)) {
        input.advancePeekPosition(1);
      }
      if (input.getPeekPosition() >= input.getLength() - 6L) {
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return metadata.totalSamples;
      }
      return searcher.sampleNumber;
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber)
        throws IOException {
      long initialPosition = input.getPosition();

      long searchPosition = searchFrame(input);
      long previousFrameSample = searchPosition;
      long previousFrameOffset = input.getPeekPosition();

      // Skips at least one minimal frame so the second scan cannot match the header just found.
      input.advancePeekPosition(Math.max(6, metadata.minFrameSize));
      searchPosition = searchFrame(input);
      long nextFrameSample = searchPosition;
      long nextFrameOffset = input.getPeekPosition();

      // Example with target 1000: frames starting at 896 then 1152 give targetFound at the first
      // frame's offset; frames at 896 then 992 move the search forward to 992; a first frame at
      // 1024 moves it back.
      if (previousFrameSample <= targetSampleNumber && nextFrameSample > targetSampleNumber) {
        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(previousFrameOffset);
      } else if (nextFrameSample <= targetSampleNumber) {
        return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextFrameSample, nextFrameOffset);
      } else {
        // The new upper bound is the byte position where this probe began.
        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(previousFrameSample, initialPosition);
      }
    }

    @Override
    public void onSeekFinished() {
      AdHelper.initialize(this);
    }
  }
}
