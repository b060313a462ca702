package unnamed;

import java.io.IOException;

/**
 * FLAC 的二分查找定位器，通过搜索帧头获取样本号。
 */
public final class FlacSeekMap extends AdConfigHolder2 {

  public FlacSeekMap(
      FlacStreamInfo flacStreamMetadata,
      int frameStartMarker,
      long firstFramePosition,
      long inputLength) {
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

  public static final class FrameSeekerFactory implements AdConfigHolder2.AdConfig {

    private final FlacStreamInfo metadata;
    private final int frameStartMarker;
    private final FrameSearcher.SearchState searcher;

    private FrameSeekerFactory(FlacStreamInfo flacStreamMetadata, int frameStartMarker) {
      this.metadata = flacStreamMetadata;
      this.frameStartMarker = frameStartMarker;
      searcher = new FrameSearcher.SearchState();
    }

    private long searchFrame(DataInput input) throws IOException {
      while (input.getPeekPosition() < input.getLength() - 6L
          && !FrameSearcher.checkFrameHeader(input, metadata, frameStartMarker, searcher)) {
        input.advancePeekPosition(1);
      }
      if (input.getPeekPosition() >= input.getLength() - 6L) {
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return metadata.totalSamples;
      }
      return searcher.sampleNumber;
    }

    @Override
    public AdConfigHolder2.SeekResult searchForTimestamp(DataInput input, long targetSampleNumber)
        throws IOException {
      long initialPosition = input.getPosition();

      long searchPosition = searchFrame(input);
      long previousFrameSample = searchPosition;
      long previousFrameOffset = input.getPeekPosition();

      input.advancePeekPosition(Math.max(6, metadata.minFrameSize));
      searchPosition = searchFrame(input);
      long nextFrameSample = searchPosition;
      long nextFrameOffset = input.getPeekPosition();

      if (previousFrameSample <= targetSampleNumber && nextFrameSample > targetSampleNumber) {
        return AdConfigHolder2.SeekResult.targetFound(previousFrameOffset);
      } else if (nextFrameSample <= targetSampleNumber) {
        return AdConfigHolder2.SeekResult.underestimated(nextFrameSample, nextFrameOffset);
      } else {
        return AdConfigHolder2.SeekResult.overestimated(previousFrameSample, initialPosition);
      }
    }

    @Override
    public void onSeekFinished() {
      AdHelper.initialize(this);
    }
  }
}
