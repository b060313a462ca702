/*
 * Supplies one process-wide current time that follows the last server time once setServerTime has
 * run, and Clock.currentTime() before then.
 */
package unnamed;

import android.os.SystemClock;

public class TimeSync {
   // difference between the server time and the elapsed realtime at sync
   private long offset;
   private boolean serverTimeSet;
   private static volatile TimeSync instance;

   private TimeSync() {
   }

   public static TimeSync getInstance() {
      if (instance == null) {
         synchronized(TimeSync.class) {
            if (instance == null) {
               instance = new TimeSync();
            }
         }
      }

      return instance;
   }

   public synchronized long currentTimeMillis() {
      return serverTimeSet ? offset + SystemClock.elapsedRealtime() : Clock.currentTime();
   }

   public synchronized long setServerTime(long serverTime) {
      this.serverTimeSet = true;
      // elapsedRealtime is monotonic, so later device clock changes do not shift the result.
      // Example: server time 1,000,000 at elapsed 5,000 gives offset 995,000; 2,000 ms later
      // currentTimeMillis returns 1,002,000.
      this.offset = serverTime - SystemClock.elapsedRealtime();
      Clock.setOffset(serverTime);
      return serverTime;
   }
}
