/*
 * PeriodicTask whose start, pause, resume and run hooks each take two back-to-back wall-clock
 * readings. Each hook prints the gap, followed by a decoded suffix, only when the gap exceeds a
 * fixed millisecond threshold.
 */
package unnamed;

public class TimedTask2 extends PeriodicTask {

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        // The gap between two consecutive currentTimeMillis calls; a backward clock adjustment can
        // make it negative.
        long elapsed = System.currentTimeMillis() - start;
        // Both operands are long milliseconds, so the comparison cannot overflow int.
        if (elapsed > 1717729139715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
