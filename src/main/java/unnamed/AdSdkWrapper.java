/*
 * Forwards SDK lifecycle and privacy-callback calls to a SdkDelegate, timing each call with
 * System.currentTimeMillis and printing the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AdSdkWrapper extends AbstractSdkBase implements Summarized {
    /**
     * Assigned only in onCreate, so attachBaseContext and setPrivacyCallback dereference it and
     * depend on onCreate having run first.
     */
    private SdkDelegate proxy;

    @Override
    public void attachBaseContext(Context base) {
        long startTime = System.currentTimeMillis();
        proxy.attachBaseContext(base);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139726L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Application application) {
        long startTime = System.currentTimeMillis();
        // super.onCreate runs before proxy is created, and the timed span covers both steps.
        super.onCreate(application);
        proxy = new SdkDelegate();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139726L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPrivacyCallback(ResultCallback<Boolean> privacyCallback) {
        long startTime = System.currentTimeMillis();
        proxy.setPrivacyCallback(privacyCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139726L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
