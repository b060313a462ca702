/*
 * Formats log messages and passes them to every registered sink that accepts the priority and tag.
 * The level methods share one path. That path takes the pending per-thread tag and applies
 * String.format when arguments are given. It then prepends the prefix, appends any stack trace,
 * and offers the text to each sink in the order the sinks were added. A tag set with setTag or
 * withTag applies only to the next message on that thread.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志打印：格式化消息，交给每个允许该级别的输出端
 */
public class DefaultLogger implements Logger5 {

    private static final int JSON_INDENT = 2;

    /**
     * A one-shot tag per thread: the next formatted message on that thread takes it and clears it.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<AdEventListener> sinks = new ArrayList<>();
    @Nullable
    private String prefix;

    @Override
    public Logger5 withTag(@Nullable String tag) {
        setTag(tag);
        return this;
    }

    @Override
    public void setTag(@Nullable String tag) {
        // A null tag leaves any pending tag in place.
        if (tag != null) {
            localTag.set(tag);
        }
    }

    @Override
    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void logVerbose(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_VERBOSE, null, message, args);
    }

    @Override
    public void logDebug(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Object o) {
        // Arrays are printed element by element, nested arrays included, instead of as an array
        // reference.
        String message = o instanceof Object[] ? Arrays.deepToString((Object[]) o) : String.valueOf(o);
        log(NetworkInitializer.LEVEL_DEBUG, null, message, (Object[]) null);
    }

    @Override
    public void logInfo(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_INFO, null, message, args);
    }

    @Override
    public void logWarning(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_WARN, null, message, args);
    }

    @Override
    public void logError(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_ERROR, null, message, args);
    }

    @Override
    public void logWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_ERROR, throwable, message, args);
    }

    @Override
    public void logAssert(@NonNull String message, @Nullable Object... args) {
        log(NetworkInitializer.LEVEL_ASSERT, null, message, args);
    }

    @Override
    public void dump(@Nullable String json) {
        // Null or blank input is logged as its text at debug level.
        if (json == null || json.trim().isEmpty()) {
            logDebug(String.valueOf(json));
            return;
        }
        try {
            String text = json.trim();
            if (text.startsWith("{")) {
                // Valid JSON objects and arrays are re-printed with an indent of two spaces.
                logDebug(new JSONObject(text).toString(JSON_INDENT));
                return;
            }
            if (text.startsWith("[")) {
                logDebug(new JSONArray(text).toString(JSON_INDENT));
                return;
            }
        } catch (JSONException ignored) {
        }
        // Text that is neither a JSON object nor an array, or that fails to parse, is logged
        // unchanged at error level.
        logError(json);
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            String trace = Log.getStackTraceString(throwable);
            // The stack trace follows the message after ' : ', or stands alone when there is no
            // message.
            message = message != null ? message + " : " + trace : trace;
        }
        if (message == null) {
            message = "";
        }
        for (AdEventListener sink : sinks) {
            // Each sink filters for itself; a sink that rejects this priority and tag never sees
            // the text.
            if (sink.isEnabled(priority, tag)) {
                sink.report(priority, tag, message);
            }
        }
    }

    @Override
    public void flush() {
        // Removes every sink, so later messages go nowhere until a sink is added again.
        sinks.clear();
    }

    @Override
    public void addSink(@NonNull AdEventListener adEventListener) {
        sinks.add(AdReporterFactory.create(adEventListener));
    }

    private synchronized void log(int priority, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        AdReporterFactory.create(message);
        String tag = localTag.get();
        // Cleared before the message goes out, so the tag never carries over to the thread's next
        // message.
        localTag.remove();
        // Formatting happens only when arguments are given: logInfo("%d items", 3) gives '3
        // items', while a lone '%' with no arguments is left as written.
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        log(priority, tag, prefix == null ? text : prefix + text, throwable);
    }
}
