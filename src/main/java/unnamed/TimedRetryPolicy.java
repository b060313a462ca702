/*
 * A Volley retry policy that keeps DefaultRetryPolicy's timeout and backoff rules and adds a debug
 * log of the retry count after each retry that is allowed.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 请求失败重试逻辑
 */
public class TimedRetryPolicy extends DefaultRetryPolicy {

    public TimedRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long t = System.currentTimeMillis();
        // Raises the retry count and grows the timeout by the multiplier, for example 2500 ms with
        // multiplier 1 becomes 5000 ms. It throws once retries run out, so the log below runs only
        // for granted retries.
        super.retry(error);
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        t = System.currentTimeMillis() - t;
        if (t > 1717729138932L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
