package unnamed;


import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * 封装一个缓存文件中的所有缓存片段
 * Defines the cached content for a single resource.
 */
public final class CacheEntry {
    private static final String TAG = "CachedContent";
    public final int id;
    public final String key;
    private final TreeSet<CacheSpan> spans;
    private final ArrayList<ByteRange> holes;
    private DefaultContentMetadata metadata;

    /**
     * Constructs an CacheEntry with an empty metadata.
     *
     * @param id                        The cache file id.
     * @param key                       The cache key that uniquely identifies the original stream.
     */
    public CacheEntry(int id, String key) {
        this(id, key, DefaultContentMetadata.EMPTY);
    }

    /**
     * 从缓存中删除这个缓存片段并且删除缓存文件
     * Removes the given span from the set of spans and deletes the file in filesystem cache.
     */
    public boolean removeSpan(com.google.android.exoplayer2.upstream.cache.CacheSpan span) {
        if (spans.remove(span)) {
            if (span.file != null) {
                span.file.delete();
            }
            return true;
        }

        return false;
    }

    public boolean hasHoleIn(long position, long length) {
        for (int i = 0; i < holes.size(); i++) {
            ByteRange byteRange = holes.get(i);
            if (byteRange.contains(position, length)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSpansEmpty() {
        return spans.isEmpty();
    }

    public boolean hasNoHoles() {
        return holes.isEmpty();
    }

    public boolean applyMutations(ContentMetadataMutations mutations) {
        DefaultContentMetadata newMetadata = metadata.copyWithMutationsApplied(mutations);
        boolean changed = !newMetadata.equals(metadata);
        this.metadata = newMetadata;
        return changed;
    }

    public DefaultContentMetadata getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CacheEntry.class != o.getClass()) {
            return false;
        }
        CacheEntry that = (CacheEntry) o;
        return id == that.id && key.equals(that.key) && spans.equals(that.spans) && metadata.equals(that.metadata);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * id + key.hashCode()) + metadata.hashCode();
    }

    /**
     * Replaces the given span with a copy carrying the new last touch timestamp. If
     * {@code isFileTouched} is set, the span's file is renamed to match the new timestamp.
     */
    public CacheSpan upgradeSpan(CacheSpan span, long lastAccessEpoch1970Ms, boolean isFileTouched) {
        Assertions.checkState(spans.remove(span));
        File cacheFile = Assertions.checkNotNull(span.file);

        if (isFileTouched) {
            File directory = Assertions.checkNotNull(cacheFile.getParentFile());
            File newCacheFile = CacheSpan.getCacheFile(directory, this.id, span.position, lastAccessEpoch1970Ms);

            if (cacheFile.renameTo(newCacheFile)) {
                cacheFile = newCacheFile;
            } else {
                String name = String.valueOf(cacheFile);
                String name2 = String.valueOf(newCacheFile);
                int len = 21 + name.length() + name2.length();
                StringBuilder sb = new StringBuilder(len);
                sb.append("Failed to rename ").append(name).append("").append(name2);
                Logger4.logWarning(TAG, sb.toString());
            }
        }

        CacheSpan newSpan = span.copyWithUpdatedFile(cacheFile, lastAccessEpoch1970Ms);
        spans.add(newSpan);

        return newSpan;
    }

    public void addSpan(CacheSpan span) {
        spans.add(span);
    }

    public TreeSet<CacheSpan> getSpans() {
        return spans;
    }

    /**
     * Returns the span covering the given position, or an open hole span up to the next cached
     * span if none covers it.
     */
    public CacheSpan getSpan(long position, long length) {
        CacheSpan target = CacheSpan.createLookup(key, position);
        CacheSpan floorCacheSpan = spans.floor(target);
        if (floorCacheSpan != null &&
                floorCacheSpan.position + floorCacheSpan.length > position) {
            // 存在缓存片段,并且缓存片段能够覆盖传入的位置
            // Existing span covers the position.
            return floorCacheSpan;
        }
        CacheSpan ceilCacheSpan = spans.ceiling(target);
        if (ceilCacheSpan != null) {
            long holeLength = ceilCacheSpan.position - position;
            length = length == -1 ? holeLength : Math.min(holeLength, length);
        }
        return CacheSpan.createOpenHole(key, position, length);
    }

    /**
     * Returns the cached length. If the position is not cached then return negated length of the
     * hole.
     */
    public long getCachedLength(long position, long length) {
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(length >= 0);
        CacheSpan span = getSpan(position, length);
        if (span.isHoleSpan()) {
            // We don't have a span covering the start of the queried region.
            return -Math.min(span.isOpenEnded() ? Long.MAX_VALUE : span.length, length);
        }
        long queryEndPosition = position + length;
        // On overflow, Long.MAX_VALUE is used to indicate querying until the end.
        if (queryEndPosition < 0) {
            queryEndPosition = Long.MAX_VALUE;
        }
        long currentEndPosition = span.position + span.length;
        if (currentEndPosition < queryEndPosition) {
            for (CacheSpan next : spans.tailSet(span, false)) {
                if (next.position > currentEndPosition) {
                    // There is a hole.
                    break;
                }
                // Spans may overlap, so we choose the max end position.
                currentEndPosition = Math.max(currentEndPosition, next.position + next.length);
                if (currentEndPosition >= queryEndPosition) {
                    // We have found spans covering the queried length.
                    break;
                }
            }
        }
        return Math.min(currentEndPosition - position, length);
    }

    /**
     * Removes a hole from this set of spans.
     *
     * @throws IllegalStateException if the hole could not be found.
     */
    public void removeHole(long holePosition) {
        for (int i = 0; i < holes.size(); i++) {
            if (holes.get(i).position == holePosition) {
                holes.remove(i);
                return;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * 增加一个空洞
     * Adds a hole in spans. Returns false if the parameters overlap with an existing hole.
     */
    public boolean addHole(long position, long length) {
        for (int i = 0; i < holes.size(); i++) {
            if (holes.get(i).intersects(position, length)) {
                return false;
            }
        }
        holes.add(new ByteRange(position, length));
        return true;
    }

    /**
     * Constructs an CacheEntry with the given metadata.
     *
     * @param id       The cache file id.
     * @param key      The cache key that uniquely identifies the original stream.
     * @param metadata The metadata of the stream.
     */
    public CacheEntry(int id, String key, DefaultContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
        this.spans = new TreeSet<>();
        this.holes = new ArrayList<>();
    }

    public static final class ByteRange {
        public final long position;
        public final long length;

        /**
         * @param position The position of the {@link ByteRange}.
         * @param length   The length of the {@link ByteRange}, or -1 if it is open-ended.
         */
        public ByteRange(long position, long length) {
            this.position = position;
            this.length = length;
        }

        /**
         * Returns whether this byte range intersects the given range.
         */
        public boolean intersects(long position, long length) {
            if (this.position <= position) {
                return this.length == -1 || this.position + this.length > position;
            } else {
                return length == -1 || position + length > this.position;
            }
        }

        /**
         * Returns if the given position and length are fully contained by this range.
         */
        public boolean contains(long position, long length) {
            if (this.length == -1) {
                // The range after the position is open-ended.
                return position >= this.position;
            } else if (length == -1) {
                return false;
            } else {
                return this.position <= position && position + length <= this.position + this.length;
            }
        }
    }
}
