/*
 * Sends each log message to AdReporterFactory.report, then writes it to logcat at the given level,
 * using DEFAULT_TAG when no tag is supplied.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatPrinter implements LogPrinter {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onMessage(int level, @Nullable String tag, @NonNull String msg) {
        AdReporterFactory.report(msg);
        String localTag = (tag == null) ? DEFAULT_TAG : tag;
        Log.println(level, localTag, msg);
    }
}
