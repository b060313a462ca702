package unnamed;

import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * 监听集合
 * A set of listeners.
 *
 * @param <T> The listener type.
 */
public final class ListenerSet<T> {

  /** An event sent to a listener. */
  public interface Event<T> {

    /** Invokes the event on the {@code listener}. */
    void invoke(T listener);
  }

  /** An event that is sent when flushing an event to a listener has finished. */
  public interface IterationFinishedEvent<T> {

    /**
     * Invoked when all {@link Event Events} scheduled for {@code listener} have been invoked.
     *
     * <p>The provided {@link FlagSet} contains all {@link Event#invoke(Object) invoked} event flags
     * for that listener and can be used to avoid an additional check whether relevant events have
     * been invoked.
     *
     * @param listener The listener.
     * @param eventFlags The combined flags of all events dispatched to the listener.
     */
    void onIterationFinished(T listener, FlagSet eventFlags);
  }

  private static final int MESSAGE_ITERATE = 0;

  private final Clock clock;
  private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
  private final IterationFinishedEvent<T> iterationFinishedEvent;
  private final ArrayDeque<Runnable> flushQueue;
  private final ArrayDeque<Runnable> pendingQueue;

  private final HandlerWrapper handler;

  private boolean released;

  /**
   * Creates a new listener set.
   *
   * @param looper A {@link Looper} used to call listeners on.
   * @param clock A {@link Clock}.
   * @param iterationFinishedEvent The {@link IterationFinishedEvent} sent when all other events
   *     sent during one {@link Looper} message queue iteration were handled by the listener.
   */
  public ListenerSet(
      Looper looper, Clock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
    this(new CopyOnWriteArraySet<>(), looper, clock, iterationFinishedEvent);
  }

  private ListenerSet(
      CopyOnWriteArraySet<ListenerHolder<T>> listeners,
      Looper looper,
      Clock clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    this.clock = clock;
    this.listeners = listeners;
    this.iterationFinishedEvent = iterationFinishedEvent;
    flushQueue = new ArrayDeque<>();
    pendingQueue = new ArrayDeque<>();
    handler = clock.createHandler(looper, this::handleMessage);
  }

  /**
   * Creates a listener set that shares the listeners of this set.
   *
   * <p>The returned copy is not released and needs to be manually {@link #release() released}.
   *
   * @param looper The new {@link Looper} for the copy.
   * @param iterationFinishedEvent The new {@link IterationFinishedEvent} event for the copy.
   * @return The copied set.
   */
  @CheckResult
  public   ListenerSet<T> copyWith(
      Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
    return new ListenerSet<T>(listeners, looper, this.clock, iterationFinishedEvent);
  }

  /**
   * Adds a listener to the set.
   *
   * <p>If the same listener is already in the set, it will not be added again.
   *
   * <p>Listeners are notified in the order of addition.
   *
   * @param listener The listener to be added.
   */
  public void addListener(T listener) {
    if (released) {
      return;
    }
    Assertions.checkNotNull(listener);
    listeners.add(new ListenerHolder<>(listener));
  }

  /**
   * Removes a listener from the set.
   *
   * <p>Events are guaranteed to be delivered to all listeners that are in the set at the time when
   * the event is being {@link #sendEvent(int, ListenerSet.Event) sent}. However, just before the
   * listeners are about to be notified of that event, it might be that a previously enqueued event
   * removes a listener from the set. In that case, the removed listener will no longer be notified.
   *
   * @param listener The listener to be removed.
   */
  public void removeListener(T listener) {
    for (ListenerHolder<T> listenerHolder : listeners) {
      if (listenerHolder.listener.equals(listener)) {
        listenerHolder.release(iterationFinishedEvent);
        listeners.remove(listenerHolder);
      }
    }
  }

  /** Returns the number of added listeners. */
  public int size() {
    return listeners.size();
  }

  /**
   * Queues an event to be sent to the listeners and flushes the queue using {@link #flushEvents()}.
   *
   * @param eventFlag An integer flag identifying this event, or {@code -1} to not
   *     use a flag for this event.
   * @param eventInvocation The event to send to all listeners.
   */
  public void sendEvent(int eventFlag, Event<T> eventInvocation) {
    queueEvent(eventFlag, eventInvocation);
    flushEvents();
  }

  /**
   * Queues an event to be sent to the listeners.
   *
   * <p>Listeners are only notified once {@link #flushEvents()} is called.
   *
   * @param eventFlag An integer flag identifying this event, or {@code -1} to not
   *     use a flag for this event.
   * @param eventInvocation The event to send to all listeners.
   */
  public void queueEvent(int eventFlag, Event<T> eventInvocation) {
    CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapshot =
        new CopyOnWriteArraySet<>(listeners);
    pendingQueue.add(
        () -> {
          for (ListenerHolder<T> holder : listenerSnapshot) {
            holder.invokeEvent(eventFlag, eventInvocation);
          }
        });
  }

  /**
   * Flushes all queued events which have been added with {@link #queueEvent(int, Event)}.
   */
  public void flushEvents() {
    if (pendingQueue.isEmpty()) {
      return;
    }

    // Make sure we never have more than one iteration message in the queue.
    if (!handler.hasMessages(MESSAGE_ITERATE)) {
      handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MESSAGE_ITERATE));
    }
    boolean recursiveFlush = !flushQueue.isEmpty();
    flushQueue.addAll(pendingQueue);
    pendingQueue.clear();
    if (recursiveFlush) {
      return;
    }
    while (!flushQueue.isEmpty()) {
      flushQueue.peekFirst().run();
      flushQueue.removeFirst();
    }
  }

  /** Removes listeners and ensures no events that are already queued are sent to them. */
  public void release() {
    for (ListenerHolder<T> listenerHolder : listeners) {
      listenerHolder.release(iterationFinishedEvent);
    }
    listeners.clear();
    released = true;
  }

  private boolean handleMessage(Message message) {
    for (ListenerHolder<T> holder : listeners) {
      holder.flush(iterationFinishedEvent);
      if (handler.hasMessages(MESSAGE_ITERATE)) {
        // The invocation above triggered new events (and an iteration message).
        break;
      }
    }
    return true;
  }

  public static final class ListenerHolder<T> {

    @Nonnull public final T listener;
    private boolean needsFlush;
    private boolean released;
    private FlagSet.Builder flagsBuilder;

    public ListenerHolder(@Nonnull T listener) {
      this.listener = listener;
      this.flagsBuilder = new FlagSet.Builder();
    }

    public void release(IterationFinishedEvent<T> event) {
      released = true;
      if (needsFlush) {
        event.onIterationFinished(listener, flagsBuilder.build());
      }
    }

    public void invokeEvent(int eventFlag, Event<T> event) {
      if (!released) {
        if (eventFlag != C.INDEX_UNSET) {
          flagsBuilder.add(eventFlag);
        }
        needsFlush = true;
        event.invoke(listener);
      }
    }

    public void flush(IterationFinishedEvent<T> flushEvent) {
      if (released || !needsFlush) {
        return;
      }
      // Reset flags before using them to avoid reentry issues.
      FlagSet flagsToBeDispatched = flagsBuilder.build();
      flagsBuilder = new FlagSet.Builder();
      needsFlush = false;
      flushEvent.onIterationFinished(listener, flagsToBeDispatched);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }

      ListenerHolder<?> that = (ListenerHolder<?>) obj;
      return listener.equals(that.listener);
    }

    @Override
    public int hashCode() {
      return listener.hashCode();
    }
  }
}
