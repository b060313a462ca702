/*
 * Reads the clock twice with nothing in between and prints the difference only if it exceeds a
 * fixed threshold.
 */
package unnamed;

public final class TimingUtils {

    public static void logElapsedTime(TaskBadge.Listener listener, int snapshotCount) {
        long startTime = System.currentTimeMillis();

        long executionTime = System.currentTimeMillis() - startTime;
        // The two reads are adjacent, so the difference is normally zero or a few milliseconds.
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
