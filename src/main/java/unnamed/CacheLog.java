package unnamed;

import android.util.Log;

public class CacheLog {
    private static final String TAG = "CacheWebView";

    /**
     * Calling this method will print the log only if the parameters are true
     * @param msg
     */
    public static void logIf(String msg,boolean condition){

        if(condition){
            debug(msg);
        }
    }


    public static void debug(String msg){
        Log.d(TAG,msg);
    }
}
