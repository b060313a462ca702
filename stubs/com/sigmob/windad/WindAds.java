// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: the SDK start, its bid token and version, and the
// answer every load of the stand-in gives (on the main thread, from the request, no network).
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        // A fixed text, while the Sigmob SDK returns its real version.
        return "stand-in";
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return options != null;
    }

    public WindAdOptions getOptions() {
        return options;
    }

    /** The token a server bid carries: made from the started app id; none before the start. */
    public String getSDKToken() {
        return options == null ? null : "token-" + options.getAppId();
    }

    /** Runs the answer of a load on the main thread: the error when the SDK was not started or no placement is named, else none. */
    public static void answer(String placementId, final Runnable loaded, final ErrorSink failed) {
        final WindAdError error = INSTANCE.options == null ? new WindAdError(600100, "sdk not started")
                : TextUtils.isEmpty(placementId) ? new WindAdError(600101, "placement id is empty") : null;
        MAIN.post(() -> {
            if (error == null) {
                loaded.run();
            } else {
                failed.onError(error);
            }
        });
    }

    public interface ErrorSink {
        void onError(WindAdError error);
    }
}
