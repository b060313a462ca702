package unnamed;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import com.google.android.exoplayer2.extractor.ChunkIndex;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

/** Tracks cached regions for a {@link ChunkIndex}. */
public final class CachedRegionTracker implements Cache.Listener {

  private static final String TAG = "CachedRegionTracker";

  /**
   * Returned from {@link #getTimeForOffset(long)} when the position is not cached or the
   * corresponding chunk index is -1.
   */
  public static final int NO_INDEX = -1;

  /** Returned from {@link #getTimeForOffset(long)} to indicate the end of the cache. */
  public static final int END_OF_CACHE = -2;

  private final Cache cache;
  private final String cacheKey;
  private final ChunkIndex chunkIndex;
  private final TreeSet<Region> regions;
  private final Region probe; // Reused as the lookup key in #getTimeForOffset.

  /**
   * @param cache The cache being tracked.
   * @param cacheKey The key used to identify the content being tracked in the cache.
   * @param chunkIndex The chunk index to use to aid with tracking.
   */
  public CachedRegionTracker(Cache cache, String cacheKey, ChunkIndex chunkIndex) {
    this.cache = cache;
    this.cacheKey = cacheKey;
    this.chunkIndex = chunkIndex;
    regions = new TreeSet<>();
    probe = new Region(0, 0);

    synchronized (this) {
      Iterator<CacheSpan> it = cache.addListener(cacheKey, this).descendingIterator();
      while (it.hasNext()) {
        CacheSpan addedSpan = it.next();
        mergeSpan(addedSpan);
      }
    }
  }

  /**
   * Returns the time up to which data is cached contiguously from the specified position, or a
   * negative value if the position is not cached. The special values {@link #END_OF_CACHE} and
   * {@link #NO_INDEX} may be returned.
   *
   * @param position The byte position in the stream.
   * @return The time in milliseconds at the end of the cached region containing the position,
   *     {@link #END_OF_CACHE} to indicate the end of the cache, or {@link #NO_INDEX}.
   */
  public synchronized int getTimeForOffset(long position) {
    probe.startOffset = position;
    Region region = regions.floor(probe);
    if (region == null
        || position > region.endOffset
        || region.chunkIndex == NO_INDEX) {
      return NO_INDEX;
    }
    if (region.chunkIndex == chunkIndex.length - 1
        && region.endOffset == chunkIndex.offsets[region.chunkIndex] + chunkIndex.sizes[region.chunkIndex]) {
      return END_OF_CACHE;
    }
    long positionInRegion = region.endOffset - chunkIndex.offsets[region.chunkIndex];
    long timeInRegion =
        chunkIndex.durationsUs[region.chunkIndex] * positionInRegion / chunkIndex.sizes[region.chunkIndex];
    return (int) ((chunkIndex.timesUs[region.chunkIndex] + timeInRegion) / 1000);
  }

  // Cache.Listener implementation.

  // Called when a span is removed from the cache.
  @Override
  public synchronized void onSpanRemoved(Cache cache, CacheSpan span) {
    Region region = new Region(span.position, span.position + span.length);
    Region containingRegion = regions.floor(region);
    if (containingRegion == null) {
      Logger4.logError(TAG, "Removed a span we were not aware of");
      return;
    }

    regions.remove(containingRegion);
    // Two slices need to be added. One to the left of span and one to the right. One of them can be
    // merged with containingRegion, depending on position.
    if (containingRegion.startOffset < region.startOffset) {
      Region left = new Region(containingRegion.startOffset, region.startOffset);
      int i = Arrays.binarySearch(chunkIndex.offsets, left.endOffset);
      left.chunkIndex = i < 0 ? (-i - 2) : i;
      regions.add(left);
    }
    if (containingRegion.endOffset > region.endOffset) {
      Region right = new Region(region.endOffset, containingRegion.endOffset);
      right.chunkIndex = containingRegion.chunkIndex;
      regions.add(right);
    }
  }

  // Called when a span is touched; nothing to track.
  @Override
  public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {}

  // Called when a span is added to the cache.
  @Override
  public synchronized void onSpanAdded(Cache cache, CacheSpan span) {
    mergeSpan(span);
  }

  /** Releases resources. */
  public void release() {
    cache.removeListener(cacheKey, this);
  }

  // Internal methods.

  private void mergeSpan(CacheSpan cacheSpan) {
    Region region = new Region(cacheSpan.position, cacheSpan.position + cacheSpan.length);
    Region left = regions.floor(region);
    Region right = regions.ceiling(region);
    boolean mergeLeft = areAdjacent(left, region);
    boolean mergeRight = areAdjacent(region, right);

    if (mergeRight) {
      if (mergeLeft) {
        // Extend the left region to include the right region.
        left.endOffset = right.endOffset;
        left.chunkIndex = right.chunkIndex;
      } else {
        // Extend the new region to include the right region.
        region.endOffset = right.endOffset;
        region.chunkIndex = right.chunkIndex;
        regions.add(region);
      }
      regions.remove(right);
    } else if (mergeLeft) {
      left.endOffset = region.endOffset;
      // Advance to the last chunk that starts at or before the new end offset.
      int i = left.chunkIndex;
      while (i < chunkIndex.length - 1 && chunkIndex.offsets[i + 1] <= left.endOffset) {
        i++;
      }
      left.chunkIndex = i;
    } else {
      region.chunkIndex = Arrays.binarySearch(chunkIndex.offsets, region.endOffset);
      if (region.chunkIndex < 0) {
        region.chunkIndex = -region.chunkIndex - 2;
      }
      regions.add(region);
    }
  }

  private boolean areAdjacent(@Nullable Region r1, @Nullable Region r2) {
    return r1 != null && r2 != null && r1.endOffset == r2.startOffset;
  }

  /** A contiguous region of cached data. */
  public static class Region implements Comparable<Region> {

    public long startOffset;
    public long endOffset; // Exclusive.
    public int chunkIndex;

    public Region(long startOffset, long endOffset) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
    }

    @Override
    public int compareTo(Region o) {
      return Long.compare(startOffset, o.startOffset);
    }
  }
}
