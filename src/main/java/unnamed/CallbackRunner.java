/*
 * Delivers a success value or a failure message to a ResultCallback3 by posting the call to the
 * main thread through ThreadUtils3, so callers on any thread can report results. A null callback
 * is skipped and nothing is posted.
 */
package unnamed;

public class CallbackRunner {
    /**
     * The callback runs later on the main thread, not before this method returns, so value is
     * captured and must stay valid until then.
     */
    public static <T> void notifySuccess(final ResultCallback3<T> callback, final T value) {
        long T = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long T = System.currentTimeMillis();
                    callback.onSuccess(value);
                    long interval = System.currentTimeMillis() - T;
                    if (interval > 1717729139830L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long B = System.currentTimeMillis() - T;
        if (B > 1717729139830L) {
            System.out.println(B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Works like notifySuccess but calls onFail with msg; the callback is a raw type, so no value
     * type is checked.
     */
    public static void notifyFailure(final ResultCallback3 callback, String msg) {
        long T = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long T = System.currentTimeMillis();
                    callback.onFail(msg);
                    long interval = System.currentTimeMillis() - T;
                    if (interval > 1717729139830L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long B = System.currentTimeMillis() - T;
        if (B > 1717729139830L) {
            System.out.println(B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
