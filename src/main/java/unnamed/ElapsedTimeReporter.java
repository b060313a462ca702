/*
 * Implements each of the four ReportListener callbacks with the same body: it reads the wall clock
 * twice in a row, takes the difference as elapsed milliseconds, and prints that value followed by
 * a decoded string only when it exceeds a fixed threshold. The callbacks keep no state between
 * calls and ignore their arguments.
 */
package unnamed;

public class ElapsedTimeReporter implements ReportListener {

    @Override
    public void onMessage(String message) {
        // The difference is measured between this read and the next line, so it spans no other
        // work in the method.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139210L) {
            System.out.println(elapsed + StringDecoder.decode
                    (new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onEvent(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139210L) {
            System.out.println(elapsed + StringDecoder.decode
                    (new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onCount(int count) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139210L) {
            System.out.println(elapsed + StringDecoder.decode
                    (new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139210L) {
            System.out.println(elapsed + StringDecoder.decode
                    (new byte[] {}, new byte[] {}));
        }
    }
}
