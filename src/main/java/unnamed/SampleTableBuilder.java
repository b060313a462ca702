/*
 * Groups fixed-size samples from each chunk into batches of at most 8 KiB. It makes one table
 * entry per batch, holding the file offset, byte size, start timestamp and a flag of 1. Timestamps
 * count samples across all chunks, and SampleTable carries the resulting arrays plus the largest
 * size and total duration.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class SampleTableBuilder {

  // Maximum size in bytes of one batched sample.
  private static final int MAX_BATCH_BYTES = 8 * 1024;

  private SampleTableBuilder() {}

  public static SampleTable buildSampleTable(
      int sampleSizeBytes, long[] chunkOffsets, int[] chunkSampleCounts, long timestampDeltaTimeUnits) {
    // sampleSizeBytes must be 1 to 8192: zero throws here, and anything larger makes this 0, which
    // then fails in ceilDivide. chunkOffsets needs at least as many entries as chunkSampleCounts.
    int maxSampleCount = MAX_BATCH_BYTES / sampleSizeBytes;
    int sampleTableSize = 0;
    for (int chunkSampleCount : chunkSampleCounts) {
      sampleTableSize = sampleTableSize +  Util.ceilDivide(chunkSampleCount, maxSampleCount);
    }
    long[] offsets = new long[sampleTableSize];
    int[] sizes = new int[sampleTableSize];
    int maximumSize = 0;
    long[] timestamps = new long[sampleTableSize];
    int[] flags = new int[sampleTableSize];

    int sampleIndex = 0;
    int extractorSampleIndex = 0;
    for (int chunkIndex = 0; chunkIndex < chunkSampleCounts.length; chunkIndex++) {
      int chunkSampleCount = chunkSampleCounts[chunkIndex];
      long offset = chunkOffsets[chunkIndex];
      // Example: 4-byte samples allow 2048 per batch, so a 5000-sample chunk yields sizes 8192,
      // 8192 and 3616 at timestamps 0, 2048 and 4096 times the delta.
      while (chunkSampleCount > 0) {
        int batchSampleCount = Math.min(maxSampleCount, chunkSampleCount);
        offsets[extractorSampleIndex] = offset;
        sizes[extractorSampleIndex] = sampleSizeBytes * batchSampleCount;
        maximumSize = Math.max(maximumSize, sizes[extractorSampleIndex]);
        // sampleIndex is not reset per chunk, so timestamps keep rising across chunks.
        timestamps[extractorSampleIndex] = sampleIndex * timestampDeltaTimeUnits;
        flags[extractorSampleIndex] = 1;
        offset += sizes[extractorSampleIndex];
        sampleIndex += batchSampleCount;
        chunkSampleCount -= batchSampleCount;
        extractorSampleIndex++;
      }
    }
    long duration = timestampDeltaTimeUnits * sampleIndex;

    return new SampleTable(offsets, sizes, maximumSize, timestamps, flags, duration);
  }

  public static final class SampleTable {
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long duration;

    private SampleTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps,
                        int[] flags, long duration) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSize = maximumSize;
      this.timestamps = timestamps;
      this.flags = flags;
      this.duration = duration;
    }
  }
}
