/*
 * Writes log lines to android.util.Log as a LoadListener2, using settings copied once from a
 * RequestConfigBuilder. onError can prefix the current thread name, then skips timeout frames and
 * appends up to retryCount caller frames. It builds the tag from baseUrl and the given tag.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出格式：是否带线程名（secure）、附带的调用栈层数（retryCount）、跳过的栈层数（timeout）、默认标签（baseUrl）
 */
public class RequestConfig implements LoadListener2 {
    private final boolean secure;
    private final int retryCount;
    private final int timeout;
    private final String baseUrl;

    RequestConfig(RequestConfigBuilder builder) {
        this.secure = builder.secure;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.baseUrl = builder.baseUrl;
    }

    public static RequestConfigBuilder builder() {
        return new RequestConfigBuilder();
    }

    @Override
    public void onError(int priority, @Nullable String tag, @NonNull String message) {
        StringBuilder text = new StringBuilder();
        if (secure) {
            text.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        text.append(message);
        // Frame 0 is onError itself, so frames start at 1 + timeout. With timeout 0 and retryCount
        // 2, the two frames are onError's caller and that caller's caller, or fewer if the stack
        // is shorter.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 1 + timeout, n = 0; i < trace.length && n < retryCount; i++, n++) {
            text.append("\n    at ").append(trace[i]);
        }
        // A null or empty tag logs under baseUrl alone; otherwise the two are joined, so App and
        // Net give App-Net.
        String fullTag = tag == null || tag.isEmpty() ? baseUrl : baseUrl + "-" + tag;
        Log.println(priority, fullTag, text.toString());
    }
}
