/*
 * Implements the AdRequest2 hooks with fixed answers: the constructor calls initSucceed() right
 * away, canCache always returns true, isVideoAd always returns false, and getSourceType returns a
 * string from StringDecoder. Each method times its own body with System.currentTimeMillis() and
 * prints the elapsed value only when it exceeds the large constant.
 */
package unnamed;

import android.content.Context;

public class AdSource2 extends AdRequest2 {

    public AdSource2() {
        // Called during construction, so it runs before init(Context, AdConfig) can be called on
        // this instance.
        initSucceed();
    }

    @Override
    public void init(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canCache(int step) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isVideoAd(int step) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getSourceType() {
        long start = System.currentTimeMillis();
        // The result is decoded on every call rather than cached in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
