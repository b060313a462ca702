/*
 * Lazily creates one shared ReportSink and hands it out through getInstance, using double-checked
 * locking on the volatile field under the ReportSink class lock. initInstance picks the sink from
 * the BuildFlavor that ServiceLocator returns. It falls back to NoOpReporter when the flavor is
 * disabled, names no class, or instantiation throws. Each method times itself with
 * System.currentTimeMillis.
 */
package unnamed;

public class ReportManager {

    private static volatile ReportSink instance;

    public static ReportSink getInstance() {
        long startTime = System.currentTimeMillis();
        ReportSink result;
        // Fast path: once instance is set, no lock is taken.
        if (instance == null) {
            Throwable failure = null;
            synchronized (ReportSink.class) {
                try {
                    // Checked again under the lock, so threads racing past the first check create
                    // only one sink.
                    if (instance == null) {
                        initInstance();
                    }
                } catch (Throwable e) {
                    // The Throwable is kept and rethrown after the lock is released, so the timing
                    // check still runs first.
                    failure = e;
                }
            }
            if (failure != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Logs the elapsed time when it exceeds the threshold
                if (elapsed > 1717729139796L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw rethrow(failure);
            }
        }
        result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        // Logs the elapsed time when it exceeds the threshold
        if (elapsed > 1717729139796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        if (!flavor.isDisabled() && flavor.getImplementationClass() != null) {
            Class<? extends ReportSink> implementationClass = flavor.getImplementationClass();
            try {
                // newInstance needs an accessible no-argument constructor; any Exception from it
                // leaves a NoOpReporter instead.
                instance = implementationClass.newInstance();
            } catch (Exception e) {
                instance = new NoOpReporter();
            }
        } else {
            instance = new NoOpReporter();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Logs the elapsed time when it exceeds the threshold
        if (elapsed > 1717729139796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions pass through unwrapped; the method always
     * throws, so callers write throw only to end their own path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
