/*
 * Adapts MediaCodec's asynchronous callbacks into poll-style dequeue calls: the codec thread
 * queues input indexes, output indexes with their BufferInfo, format changes and errors under one
 * lock, and the caller drains them through dequeueInputBuffer and dequeueOutputBuffer. attach must
 * run before flush, since flush posts its completion onto the callback thread's handler. While a
 * flush is outstanding or after shutdown, both dequeue methods return -1. Stored errors are thrown
 * on the next dequeue. A format change travels as an INFO_OUTPUT_FORMAT_CHANGED entry in the
 * output index queue, so the caller sees it in order with the buffers.
 */
package unnamed;

import static unnamed.Checks.checkNotNull;
import static unnamed.Checks.checkState;
import static com.google.android.exoplayer2.util.Util.castNonNull;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;

@RequiresApi(23)
public final class AsyncMediaCodecCallback extends MediaCodec.Callback {

  private final HandlerThread callbackThread;
  private final Object lock;

  @GuardedBy("lock")
  private final IndexQueue inputQueue;

  @GuardedBy("lock")
  private final IndexQueue outputIndexes;

  @GuardedBy("lock")
  private final ArrayDeque<MediaCodec.BufferInfo> outputBuffers;

  @GuardedBy("lock")
  private final ArrayDeque<MediaFormat> outputFormats;

  @GuardedBy("lock")
  @Nullable
  private IllegalStateException pendingIllegalState;

  @GuardedBy("lock")
  @Nullable
  private MediaCodec.CodecException pendingCodecException;

  @GuardedBy("lock")
  @Nullable
  private MediaFormat currentFormat;

  /**
   * Holds the last queued format across a reset, so that after a flush the first new output buffer
   * is again preceded by a format-change entry.
   */
  @GuardedBy("lock")
  @Nullable
  private MediaFormat pendingFormat;

  /**
   * Counts flushes whose completion has not yet run on the callback thread; any positive value
   * makes isStopped report true.
   */
  @GuardedBy("lock")
  private long pendingFlushes;

  @GuardedBy("lock")
  private boolean shutdown;

  private Handler callbackHandler;

  public AsyncMediaCodecCallback(HandlerThread callbackThread) {
    lock = new Object();
    this.callbackThread = callbackThread;
    inputQueue = new IndexQueue();
    outputIndexes = new IndexQueue();
    outputBuffers = new ArrayDeque<>();
    outputFormats = new ArrayDeque<>();
  }

  @GuardedBy("lock")
  private boolean isStopped() {

    return pendingFlushes > 0 || shutdown;
  }

  private void setPendingIllegalState(IllegalStateException exception) {
    synchronized (lock) {
      pendingIllegalState = exception;
    }
  }

  @Override
  public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
    synchronized (lock) {
      pendingCodecException = e;
    }
  }

  @Override
  public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
    synchronized (lock) {
      inputQueue.add(index);
    }
  }

  @Override
  public void onOutputBufferAvailable(
      @NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
    synchronized (lock) {
      // Re-queues the format kept by resetState ahead of the first buffer after a flush, so
      // dequeueOutputBuffer sets currentFormat before handing out that buffer.
      if (pendingFormat != null) {
        addOutputFormat(pendingFormat);
        pendingFormat = null;
      }
      outputIndexes.add(index);
      outputBuffers.add(info);
    }
  }

  @Override
  public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
    synchronized (lock) {
      addOutputFormat(format);

      // A freshly reported format supersedes the one kept from before a flush, so the kept one is
      // dropped.
      pendingFormat = null;
    }
  }

  /**
   * Starts the callback thread and registers this object on it; a second call fails the state
   * check because the handler is already set.
   */
  public void attach(MediaCodec codec) {
    checkState(callbackHandler == null);
    callbackThread.start();
    Handler handler = new Handler(callbackThread.getLooper());
    codec.setCallback(this, handler);
    callbackHandler = handler;
  }

  public int dequeueInputBuffer() {
    synchronized (lock) {
      if (isStopped()) {
        return -1;
      }
      throwPendingErrors();
      return inputQueue.isEmpty() ? -1 : inputQueue.remove();
    }
  }

  /**
   * Returns a buffer index and copies its info into bufferInfo, returns INFO_OUTPUT_FORMAT_CHANGED
   * after taking the next queued format as current, or returns -1 when stopped or empty.
   */
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    synchronized (lock) {
      if (isStopped()) {
        return -1;
      }
      throwPendingErrors();
      if (outputIndexes.isEmpty()) {
        return -1;
      }
      int bufferIndex = outputIndexes.remove();
      if (bufferIndex >= 0) {
        // A real buffer must follow at least one format-change entry, since every buffer and
        // format entry share one queue in arrival order.
        checkNotNull(currentFormat);
        MediaCodec.BufferInfo outputBufferInfo = outputBuffers.remove();
        bufferInfo.set(
            outputBufferInfo.offset,
            outputBufferInfo.size,
            outputBufferInfo.presentationTimeUs,
            outputBufferInfo.flags);
      } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        currentFormat = outputFormats.remove();
      }

      return bufferIndex;
    }
  }

  /**
   * Posting through the callback handler means the completion runs after every callback already
   * queued on that thread, so those stale callbacks land before the reset clears them.
   */
  public void flush(Runnable onFlushCompleted) {
    synchronized (lock) {
      pendingFlushes++;
      Handler handler = castNonNull(callbackHandler);
      handler.post(() -> handleFlushCompleted(onFlushCompleted));
    }
  }

  public MediaFormat getOutputFormat() {
    synchronized (lock) {
      if (currentFormat == null) {
        throw new IllegalStateException();
      }
      return currentFormat;
    }
  }

  public void shutdown() {
    synchronized (lock) {
      shutdown = true;
      callbackThread.quit();
      resetState();
    }
  }

  @GuardedBy("lock")
  private void throwPendingIllegalState() {
    @Nullable IllegalStateException exception = pendingIllegalState;
    if (exception != null) {
      pendingIllegalState = null;
      throw exception;
    }
  }

  @GuardedBy("lock")
  private void throwPendingCodecException() {
    @Nullable MediaCodec.CodecException exception = pendingCodecException;
    if (exception != null) {
      pendingCodecException = null;
      throw exception;
    }
  }

  @GuardedBy("lock")
  private void throwPendingErrors() {
    throwPendingIllegalState();
    throwPendingCodecException();
  }

  private void handleFlushCompleted(Runnable onFlushCompleted) {
    synchronized (lock) {
      onFlushCompletedLocked(onFlushCompleted);
    }
  }

  @GuardedBy("lock")
  private void onFlushCompletedLocked(Runnable onFlushCompleted) {
    // After shutdown the state is already cleared and the callback is not run.
    if (shutdown) {

      return;
    }
    // With two flushes in flight, the first completion brings the count to 1 and returns; only the
    // second resets state and runs onFlushCompleted.
    --pendingFlushes;
    if (pendingFlushes > 0) {

      return;
    } else if (pendingFlushes < 0) {
      setPendingIllegalState(new IllegalStateException());

      return;
    }
    resetState();
    // Exceptions from the callback are not thrown here on the codec thread but stored, and
    // non-IllegalStateException ones are wrapped, so the caller receives them on its next dequeue.
    try {
      onFlushCompleted.run();
    } catch (IllegalStateException e) {
      setPendingIllegalState(e);
    } catch (Exception e) {
      setPendingIllegalState(new IllegalStateException(e));
    }
  }

  @GuardedBy("lock")
  private void addOutputFormat(MediaFormat format) {
    outputIndexes.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
    outputFormats.add(format);
  }


  /**
   * Clears every queue but keeps the last queued format as pendingFormat; a stored codec exception
   * is discarded while a stored IllegalStateException survives the reset.
   */
  @GuardedBy("lock")
  private void resetState() {
    if (!outputFormats.isEmpty()) {
      pendingFormat = outputFormats.getLast();
    }
    inputQueue.clear();
    outputIndexes.clear();
    outputBuffers.clear();
    outputFormats.clear();
    pendingCodecException = null;
  }
}
