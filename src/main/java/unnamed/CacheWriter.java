package unnamed;


import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Caches data from a {@link CacheDataSource} into its {@link Cache}. The data to cache is specified
 * by a {@link DataSpec}.
 * <p>
 * Caching stops when all the requested data has been cached or when an exception occurs. Progress
 * of the caching operation can be monitored by passing a {@link ProgressListener} to the
 * {@link CacheWriter} constructor.
 */
public final class CacheWriter {

    /**
     * Receives progress updates during cache operations.
     */
    public interface ProgressListener {

        /**
         * Called when progress is made during a cache operation.
         *
         * @param requestLength The length of the content being cached in bytes, or -1 if the length
         *     of the content is unknown.
         * @param bytesCached The number of bytes that are cached.
         * @param newBytesCached The number of bytes that have been newly cached since the last progress
         *     update.
         */
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    public static final int DEFAULT_BUFFER_SIZE = 128 * 1024;

    private final CacheDataSource dataSource;

    private final Cache cache;

    private final DataSpec dataSpec;

    private final String cacheKey;

    private final byte[] temporaryBuffer;

    @Nullable
    private final ProgressListener progressListener;

    private long nextPosition;

    private long endPosition;

    private long bytesCached;

    private volatile boolean isCanceled;

    /**
     * @param dataSource The {@link CacheDataSource} to read through.
     * @param dataSpec Defines the data to be cached.
     * @param temporaryBuffer A temporary buffer used for reading from the source and writing to the
     *     cache. If null an internally allocated temporary buffer of length {@value
     *     CacheWriter#DEFAULT_BUFFER_SIZE} byte is used.
     * @param progressListener A listener to receive progress updates, or {@code null}.
     */
    public CacheWriter(
            CacheDataSource dataSource,
            DataSpec dataSpec,
            @Nullable byte[] temporaryBuffer,
            @Nullable ProgressListener progressListener) {
        this.dataSource = dataSource;
        this.cache = dataSource.getCache();
        this.dataSpec = dataSpec;
        this.temporaryBuffer = temporaryBuffer != null ? temporaryBuffer : new byte[DEFAULT_BUFFER_SIZE];
        this.progressListener = progressListener;
        cacheKey = dataSource.getCacheKeyFactory().buildCacheKey(dataSpec);
        nextPosition = dataSpec.position;
    }

    /**
     * Throws InterruptedIOException if {@link #cancel()} has been called.
     */
    private void throwIfCanceled() throws InterruptedIOException {
        if (isCanceled) {
            throw new InterruptedIOException();
        }
    }

    /**
     * Called to inform the listener of progress.
     */
    private void onNewBytesCached(long bytesCachedThisRead) {
        bytesCached += bytesCachedThisRead;
        if (progressListener != null) {
            progressListener.onProgress(getCurrentLength(), bytesCached, bytesCachedThisRead);
        }
    }

    /**
     * Reads the given range through {@code dataSource} so that it gets cached, and returns the
     * number of bytes read.
     */
    private long cacheRange(long from, long requestLength) throws IOException {
        long lowerPosition = from;
        boolean isLastBlock = lowerPosition + requestLength == endPosition || requestLength == -1L;

        boolean valid = false;
        long queryedLength = -1L;
        if (requestLength != -1L) {
            DataSpec dataSpec = this.dataSpec.buildUpon()
                    .setPosition(lowerPosition)
                    .setLength(requestLength)
                    .build();
            try {
                queryedLength = dataSource.open(dataSpec);
                valid = true;
            } catch (IOException e) {
                DataSourceUtil.closeQuietly(dataSource);
            }
        }

        if (!valid) {
            throwIfCanceled();
            DataSpec dataSpec = this.dataSpec.buildUpon()
                    .setPosition(lowerPosition)
                    .setLength(-1L)
                    .build();
            try {
                queryedLength = dataSource.open(dataSpec);
            } catch (IOException e) {
                DataSourceUtil.closeQuietly(dataSource);
                throw e;
            }
        }

        if (isLastBlock && queryedLength != -1L) {
            this.setEndPosition(lowerPosition + queryedLength);
        }

        long position = lowerPosition;
        try {
            int bytesRead = 0;
            while (bytesRead != -1) {
                throwIfCanceled();
                bytesRead = dataSource.read(temporaryBuffer, 0, temporaryBuffer.length);
                if (bytesRead != -1) {
                    onNewBytesCached(bytesRead);
                    position += bytesRead;
                }
            }

            // Update endPosition if it's the last block
            if (isLastBlock) {
                setEndPosition(position);
            }
        } catch (IOException e) {
            DataSourceUtil.closeQuietly(dataSource);
            throw e;
        }
        dataSource.close();

        return position - lowerPosition;
    }

    private long getCurrentLength() {
        return endPosition != -1L ? endPosition - dataSpec.position : -1L;
    }

    private void setEndPosition(long end) {
        if (endPosition == end) {
            return;
        }

        endPosition = end;
        if (progressListener != null) {
            progressListener.onProgress(getCurrentLength(), bytesCached, 0);
        }
    }

    /**
     * Cancels the caching operation; a running {@link #cache()} call then throws an
     * {@link InterruptedIOException}.
     */
    public void cancel() {
        isCanceled = true;
    }

    /**
     * Caches the data defined by {@link #dataSpec}. If {@link #cancel()} is called during the caching
     * operation, an {@link InterruptedIOException} will be thrown from this method.
     *
     * @throws InterruptedIOException If the operation was canceled via {@link #cancel()}.
     * @throws IOException If an error occurs reading from the source.
     */
    @WorkerThread
    public void cache() throws IOException {
        throwIfCanceled();
        bytesCached = cache.getCachedBytes(cacheKey, dataSpec.position, dataSpec.length);

        if (dataSpec.length != -1L) {
            endPosition = dataSpec.position + dataSpec.length;
        } else {
            long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(cacheKey));
            endPosition = contentLength == -1L ? -1L : contentLength;
        }

        if (progressListener != null) {
            progressListener.onProgress(getCurrentLength(), bytesCached, 0);
        }

        while (endPosition == -1L || nextPosition < endPosition) {
            throwIfCanceled();
            long blockLength =
                    endPosition == -1L ? Long.MAX_VALUE : endPosition - nextPosition;
            long skipLength = cache.getCachedLength(cacheKey, nextPosition, blockLength);
            if (skipLength > 0) {
                nextPosition += skipLength;
            } else {
                skipLength = -skipLength;
                long cacheRequestLength = skipLength == Long.MAX_VALUE ? -1L : skipLength;
                nextPosition += cacheRange(nextPosition, cacheRequestLength);
            }
        }
    }
}
