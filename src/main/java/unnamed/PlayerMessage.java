package unnamed;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Timeline;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;

import java.util.concurrent.TimeoutException;

/**
 * Defines a player message which can be sent with a {@link PlayerMessage.Sender} and received by a
 * {@link PlayerMessage.Target2}.
 */
public final class PlayerMessage {

  /** A sender for player messages. */
  public interface Sender {

    /** Sends a message. */
    void sendMessage(PlayerMessage message);
  }

  /** A target for messages. */
  public interface Target2 {

    /**
     * Handles the message.
     *
     * @param messageType The message type.
     * @param payload The message payload.
     * @throws ExoPlaybackException If an error occurred whilst handling the message.
     */
    void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException;
  }

  private final Sender sender;
  private final Target2 target;
  private final Timeline timeline;

  private int type;
  @Nullable private Object payload;
  private Looper looper;
  private int windowIndex;
  private long positionMs;
  private boolean deleteAfterDelivery;

  private boolean sent;
  private boolean delivered;
  private boolean processed;
  private boolean blocking;
  private final Clock clock;

  /**
   * Creates a new message.
   *
   * @param sender A {@link Sender} to which the message can be sent.
   * @param target A {@link Target2} which will receive the message when it is delivered.
   * @param timeline The timeline used when setting the position with {@link #setPosition(int,
   *     long)}.
   * @param defaultWindowIndex The default window index at which the message will be delivered
   *     unless changed with {@link #setPosition(int, long)}.
   * @param clock The {@link Clock} used to set the message time.
   * @param defaultLooper The default looper with which the message will be delivered unless changed
   *     with {@link #setLooper(Looper)}.
   */
  public PlayerMessage(
      Sender sender,
      Target2 target,
      Timeline timeline,
      int defaultWindowIndex,
      Clock clock,
      Looper defaultLooper) {
    this.sender = sender;
    this.target = target;
    this.timeline = timeline;
    this.looper = defaultLooper;
    this.clock = clock;
    this.windowIndex = defaultWindowIndex;
    // Position not set.
    this.positionMs = -9223372036854775807L;
    this.deleteAfterDelivery = true;
  }

  /**
   * Sets an integer type which can be used to identify the message. The meaning of this is
   * up to the creator of the message.
   *
   * <p>The default value is 0.
   *
   * @param type The message type.
   * @return This message.
   */
  public PlayerMessage setType(int type) {
    Assertions.checkState(!sent);
    this.type = type;
    return this;
  }

  /**
   * Returns the type of the message. The meaning of this is up to the creator of the message.
   */
  public int getType() {
    return type;
  }

  /**
   * Sets a custom payload containing any object. The meaning of this is up to the creator of
   * the message.
   *
   * <p>The default value is null.
   *
   * @param payload The message payload.
   * @return This message.
   */
  public PlayerMessage setPayload(@Nullable Object payload) {
    Assertions.checkState(!sent);
    this.payload = payload;
    return this;
  }

  /** Returns the custom payload of the message. */
  @Nullable
  public Object getPayload() {
    return payload;
  }

  /**
   * Sets the {@link Looper} on which to deliver the message. If not specified, the default looper
   * passed to the constructor is used.
   *
   * @param looper A {@link Looper}.
   * @return This message.
   */
  public PlayerMessage setLooper(Looper looper) {
    Assertions.checkState(!sent);
    this.looper = looper;
    return this;
  }

  /**
   * Returns the {@link Looper} on which the message is delivered.
   */
  public Looper getLooper() {
    return looper;
  }

  /**
   * @deprecated Use {@link #setLooper(Looper)} with {@code handler.getLooper()}.
   */
  @Deprecated
  public PlayerMessage setHandler(Handler handler) {
    return setLooper(handler.getLooper());
  }

  /**
   * Sets the position in the window with the specified index at which the message will be
   * delivered.
   *
   * @param windowIndex The window index.
   * @param positionMs The position in the window with the given index at which the message will be
   *     delivered in milliseconds. Must be set.
   * @return This message.
   * @throws IllegalSeekPositionException If {@code windowIndex} is negative, or the timeline is not
   *     empty and the provided {@code windowIndex} is not within the bounds of the timeline.
   */
  public PlayerMessage setPosition(int windowIndex, long positionMs) {
    Assertions.checkState(!sent);
    Assertions.checkArgument(positionMs != -9223372036854775807L);
    if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
      throw new IllegalSeekPositionException(timeline, windowIndex, positionMs);
    }

    this.windowIndex = windowIndex;
    this.positionMs = positionMs;

    return this;
  }

  /**
   * Sets the position in milliseconds at which the message will be delivered, keeping the current
   * window index.
   */
  public PlayerMessage setPositionMs(long positionMs) {
    Assertions.checkState(!sent);
    this.positionMs = positionMs;
    return this;
  }

  /** Returns the position at which the message will be delivered in milliseconds. */
  public long getPositionMs() {
    return positionMs;
  }

  /** Returns the window index at which the message will be delivered. */
  public int getWindowIndex() {
    return windowIndex;
  }

  /** Returns the {@link Timeline} used when setting the position with {@link #setPosition(int, long)}. */
  public Timeline getTimeline() {
    return timeline;
  }

  /** Returns the target of the message. */
  public Target2 getTarget() {
    return target;
  }

  /**
   * Sets whether the message will be deleted after delivery.
   *
   * <p>If {@code false} is passed, a position has to be specified with {@link
   * #setPosition(int, long)} before the message is sent.
   *
   * <p>The default value is {@code true}.
   *
   * @param deleteAfterDelivery Whether the message is deleted after delivery.
   * @return This message.
   */
  public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
    Assertions.checkState(!sent);
    this.deleteAfterDelivery = deleteAfterDelivery;
    return this;
  }

  /**
   * Returns whether the message will be deleted after delivery.
   */
  public boolean getDeleteAfterDelivery() {
    return deleteAfterDelivery;
  }

  /**
   * Marks the message as processed and wakes up all waiting threads.
   *
   * @param isDelivered Whether the message has been delivered to its target. False if the message
   *     could not be delivered.
   */
  public synchronized void markAsProcessed(boolean isDelivered) {
    delivered = isDelivered | delivered;
    processed = true;
    notifyAll();
  }

  /**
   * Sets the blocking flag of a sent message and marks it as processed without delivery.
   *
   * @return This message.
   */
  public synchronized PlayerMessage setBlocking() {
    Assertions.checkState(sent);
    blocking = true;
    markAsProcessed(false);
    return this;
  }

  /**
   * Blocks until the message has been processed. Not allowed on the thread of the message's
   * {@link Looper}.
   *
   * @return Whether the message was delivered successfully.
   * @throws InterruptedException If the current thread is interrupted.
   */
  public synchronized boolean blockUntilDelivered() throws InterruptedException {
    Assertions.checkState(sent);
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    while (!processed) {
      wait();
    }
    return delivered;
  }

  /**
   * Blocks until the message has been processed or the given waiting time elapses.
   *
   * @param timeoutMs The time to wait for the message to be delivered.
   * @return Whether the message was delivered successfully.
   * @throws IllegalStateException If this method is called before the message was sent, or on the
   *     thread of the message's {@link Looper}.
   * @throws TimeoutException If the waiting time elapsed before delivery.
   * @throws InterruptedException If the current thread is interrupted.
   */
  public synchronized boolean blockUntilDeliveredWithTimeout(long timeoutMs)
      throws InterruptedException, TimeoutException {
    Assertions.checkState(sent);
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    long deadlineMs = clock.elapsedRealtime() + timeoutMs;
    long remainingMs = timeoutMs;
    while (!processed && remainingMs > 0) {
      clock.onThreadBlocked();
      wait(remainingMs);
      remainingMs = deadlineMs - clock.elapsedRealtime();
    }
    if (!processed) {
      throw new TimeoutException("Message delivery timed out.");
    }
    return delivered;
  }

  /** Returns whether {@link #setBlocking()} has been called. */
  public synchronized boolean isDelivered() {
    return blocking;
  }

  /**
   * Marks the message as sent and passes it to the {@link PlayerMessage.Sender}.
   *
   * @return This message.
   */
  public PlayerMessage send() {
    Assertions.checkState(!sent);
    if (positionMs == -9223372036854775807L) {
      Assertions.checkArgument(deleteAfterDelivery);
    }
    sent = true;
    sender.sendMessage(this);
    return this;
  }
}
