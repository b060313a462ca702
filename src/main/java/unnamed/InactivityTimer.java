/*
 * Measures time since start() with SystemClock.elapsedRealtime. A startTimeMs of 0 means stopped,
 * so isTimedOut stays false until start() is called. expireIfTimedOut clears armed and resets only
 * once timeoutMs has passed.
 */
package unnamed;

import android.os.SystemClock;

public class InactivityTimer {

  public long timeoutMs = 1800000L;
  public boolean armed;

  private long startTimeMs;

  public void start() {
    startTimeMs = SystemClock.elapsedRealtime();
  }

  public void reset() {
    startTimeMs = 0;
  }

  public boolean isTimedOut() {
    return startTimeMs > 0L && SystemClock.elapsedRealtime() - startTimeMs > timeoutMs;
  }

  public void expireIfTimedOut() {
    if (armed && isTimedOut()) {
      armed = false;
      reset();
    }
  }

  public long getStartTimeMs() {
    return startTimeMs;
  }
}
