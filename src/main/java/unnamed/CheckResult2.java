package unnamed;

import java.util.List;

public class CheckResult2 {
    public String adId;
    public int adCount = 1;
    public int maxWidth;
    public int retryCount;
    public boolean clickable = true;
    public String placementId;
    public LoadStats adListener;
    public List<String> keywords;
    public boolean cacheEnabled;
    public long expireTime;
    public boolean muted;

    public Boolean enabledOverride;

    /** Server answer code: {@link ObserverBase#STATUS_OK} and the other STATUS_ values. */
    public int statusCode;
    public boolean success;

    /** The server did not answer OK, or it keeps the consent gate on: the policy dialog is shown. */
    public boolean isAllowed() {
        return statusCode != ObserverBase.STATUS_OK || isClickable();
    }

    /** An OK answer that keeps the gate on leaves the consent state as it is. */
    public boolean keepsPrivacyState() {
        return isClickable();
    }

    public boolean isClickable() {
        long startTime = System.currentTimeMillis();
        if (enabledOverride != null) {
            boolean overrideValue = enabledOverride;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139222L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return overrideValue;
        }
        boolean clickableValue = clickable;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139222L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickableValue;
    }

    public interface ObserverBase {
        public static final int STATUS_OK = 200;
        public static final int STATUS_SERVER_ERROR = 500;
        public static final int STATUS_TIMEOUT = -2;
        public static final int STATUS_UNKNOWN = -1;
    }
}
