/*
 * Static logging front end. The first six methods forward to AppLogger2: log and logDebug act like
 * debug, and i and logInfo like info. info, error and warn instead write to the Android log
 * directly, and only while AppCore.isEnabled() returns true.
 */
package unnamed;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String msg) {
        AppLogger2.debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        AppLogger2.verbose(tag, msg);
    }

    public static void log(String tag, String msg) {
        AppLogger2.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        AppLogger2.info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        AppLogger2.info(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        AppLogger2.debug(tag, msg);
    }

    /**
     * The enable check is made on every call rather than cached. Elapsed milliseconds are printed
     * only when above a fixed constant.
     */
    public static void info(String tag,String msg){
        long startMs = System.currentTimeMillis();
        if(AppCore.isEnabled()){
            Log.i(tag,msg);
        }
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1717729139712L) {
            System.out.println((endMs - startMs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same gating and timing as info, at error level.
     */
    public static void error(String tag,String msg){
        long startMs = System.currentTimeMillis();
        if(AppCore.isEnabled()){
            Log.e(tag,msg);
        }
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1717729139712L) {
            System.out.println((endMs - startMs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Same gating and timing as info, at warning level.
     */
    public static void warn(String tag,String msg){
        long startMs = System.currentTimeMillis();
        if(AppCore.isEnabled()){
            Log.w(tag,msg);
        }
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1717729139712L) {
            System.out.println((endMs - startMs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
