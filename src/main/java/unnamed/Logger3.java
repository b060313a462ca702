/*
 * Routes a value to one of three Transformer instances according to which decoded name the given
 * variable name equals, and returns null when none matches. trace and extractField are plain
 * aliases of dispatch. An error-log helper writes only when DEBUG_ENABLED is set, and the same
 * thresholded elapsed-time print appears throughout.
 */
package unnamed;

public class Logger3 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int POOL_SIZE = 10;
    public static final int BUFFER_SIZE = 8;
    public static final int RETRY_LIMIT = 5;
    public static final String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The three transformers are created once when the class loads and are shared by every
     * dispatch call, so any state they hold is shared by all callers.
     */
    private static final Transformer firstHandler = new JsonObjectCache();
    private static final Transformer secondHandler = new CachedJsonResolver();
    private static final Transformer thirdHandler = new TimingCache();

    public static Object dispatch(String varName, Object value) {
        long t0 = System.currentTimeMillis(); // start timer
        // Names are checked in order and the first match wins. A null varName fails every equals
        // check and falls through to the final null return.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(varName)) {
            Object result = firstHandler.apply(value);
            long elapsed = System.currentTimeMillis() - t0; // elapsed time
            if (elapsed > 1717729139192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(varName)) {
            Object result = secondHandler.apply(value);
            long elapsed = System.currentTimeMillis() - t0; // elapsed time
            if (elapsed > 1717729139192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(varName)) {
            Object result = thirdHandler.apply(value);
            long elapsed = System.currentTimeMillis() - t0; // elapsed time
            if (elapsed > 1717729139192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // No name matched, so the value reaches no handler and null is returned.
        long elapsed = System.currentTimeMillis() - t0; // elapsed time
        if (elapsed > 1717729139192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static Object trace(String varName, Object value) {
        return dispatch(varName, value);
    }

    public static Object extractField(String varName, Object value) {
        return dispatch(varName, value);
    }

    /**
     * Writes through android.util.Log.e with ENCODED_KEY as the tag, but only when DEBUG_ENABLED
     * is true; with the flag set to false the message is dropped.
     */
    public static void e(String message) {
        if (DEBUG_ENABLED) {
            android.util.Log.e(ENCODED_KEY, message);
        }
    }

    public static void reportElapsed(String tag) {
        long t1 = System.currentTimeMillis(); // start
        long elapsed = System.currentTimeMillis() - t1; // elapsed
        if (elapsed > 1717729139193L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
