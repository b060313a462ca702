/*
 * Declares a message target bound to a Looper: callers obtain PendingMessage objects by a what
 * code with optional int arguments or payload, then send them, post or remove runnables, and query
 * pending messages. A PendingMessage remembers its target and delivers itself through
 * sendToTarget.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface ListenableMessageTarget {

  boolean postRunnable(Runnable runnable);

  PendingMessage obtainMessage(int what, @Nullable Object obj);

  PendingMessage obtainEmptyMessage(int what);

  boolean sendMessage(PendingMessage message);

  boolean sendEmptyMessage(int what);

  boolean sendEmptyMessageAt(int what, long timeMs);

  void removeMessages(int what);

  void setOutput(@Nullable Object output);

  boolean postDelayed(Runnable runnable, long delayMs);

  boolean removeCallbacks(Runnable runnable);

  Looper getLooper();

  PendingMessage obtainMessageWithArgs(
      int what, int arg1, int arg2, @Nullable Object obj);

  boolean hasMessages(int what, int arg);

  PendingMessage obtainMessageWithTwoArgs(int what, int arg1, int arg2);

  boolean hasEmptyMessage(int what);

  interface PendingMessage {

    ListenableMessageTarget getTarget();

    void sendToTarget();
  }
}
