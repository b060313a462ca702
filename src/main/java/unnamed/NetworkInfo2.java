/*
 * Turns the connection type reported by NetworkUtils.getNetworkType() into a string, giving each
 * enum case (Wi-Fi, 4G, 3G, 2G, unknown, none, Ethernet) and any other value its own
 * StringDecoder.decode result. getNetworkType hands straight off to getNetworkTypeName. Every
 * branch also measures the time since the method started and prints that elapsed count only when
 * it passes a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfo2 {
    /**
     * Reads the current type once, at the switch. Each case decodes its label, checks the time
     * spent since startTime and returns the label, so the result depends only on that single
     * lookup.
     */
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        String result;
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                // Prints only when elapsed exceeds this constant; otherwise the branch returns the
                // decoded label with no output. The same check repeats in every case below.
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_4G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_3G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_2G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_UNKNOWN:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_NO:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_ETHERNET:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            // Catches any type not matched above, so the switch returns a decoded string for every
            // value and the method needs no return after it.
            default:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139298L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
    }

    /**
     * Gives the same result as getNetworkTypeName for the same Context, under a second name.
     */
    public static String getNetworkType(Context context) {
        return getNetworkTypeName(context);
    }
}
