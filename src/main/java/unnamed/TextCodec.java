/*
 * Thin wrappers around Convert.aEn1 and Convert.aDe1 that return an empty string for null or empty
 * input instead of calling into Convert. Each method also times itself and prints the elapsed span
 * only past a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TextCodec {
    /**
     * TextUtils.isEmpty treats null and "" alike, so encodeText(null) returns "" rather than null;
     * any exception from Convert.aEn1 propagates to the caller unchanged.
     */
    public static String encodeText(String text) throws Exception {
        long scopeStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            long result = endTime - scopeStartTime;
            if (result > 1717729139857L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String encoded = Convert.aEn1(text);
        long endTime = System.currentTimeMillis();
        long result = endTime - scopeStartTime;
        if (result > 1717729139857L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }

    /**
     * Mirrors encodeText: null or "" gives "", otherwise Convert.aDe1's result is returned or its
     * exception is passed through.
     */
    public static String decodeText(String text) throws Exception {
        long scopeStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            long result = endTime - scopeStartTime;
            if (result > 1717729139857L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String decoded = Convert.aDe1(text);
        long endTime = System.currentTimeMillis();
        long result = endTime - scopeStartTime;
        if (result > 1717729139857L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }
}
