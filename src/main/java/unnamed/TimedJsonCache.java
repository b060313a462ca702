/*
 * An AbstractJsonRequester that wraps sending, flushing and endpoint lookup in wall-clock timing.
 * It prints the elapsed milliseconds, followed by a StringDecoder string, only when they exceed a
 * fixed threshold. The endpoint path is a static string computed once at class load, and the base
 * URL is empty.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class TimedJsonCache extends AbstractJsonRequester {
    private static final String cacheKey = StringDecoder.decode(
        new byte[]{}, new byte[]{});

    public TimedJsonCache(Context context) {
        super(context);
    }

    @Override
    public void sendJson(JSONObject json) {
        long s = System.currentTimeMillis();
        super.sendJson(json);
        long delta = System.currentTimeMillis() - s;
        // Elapsed time is printed only above the fixed threshold; otherwise the override just
        // delegates to the superclass.
        if (delta > 1717729139789L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long s = System.currentTimeMillis();
        super.flush();
        long delta = System.currentTimeMillis() - s;
        if (delta > 1717729139789L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stats endpoint's base URL is not in the checkout.
     */
    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public String getEndpointPath() {
        long s = System.currentTimeMillis();
        // Returns cacheKey and times the lookup in the same way as sendJson and flush.
        String result = cacheKey;
        long delta = System.currentTimeMillis() - s;
        if (delta > 1717729139789L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
