/*
 * Turns strings into Base64 text of CipherHelper-transformed bytes and back again. encode takes
 * the string's bytes in a charset named by StringDecoder, runs them through encrypt and
 * Base64-encodes the result with flag 0, and decode does the same steps in reverse order. Each
 * method times itself and prints the elapsed milliseconds only past a fixed threshold, and
 * normalize simply returns decode's result.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class UrlNormalizer {
    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        // Passes mode 1 to CipherHelper.transform, while decrypt goes through CipherHelper.decrypt
        // rather than another mode value.
        byte[] result = CipherHelper.transform(data, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139728L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static byte[] decrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = CipherHelper.decrypt(data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139728L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String encode(String plain) {
        long startTime = System.currentTimeMillis();
        String encoded = null;
        try {
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output. An unsupported
            // charset name from StringDecoder leads to the null return below.
            encoded = Base64.encodeToString(encrypt(plain.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139728L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Callers get null rather than an exception when the charset is rejected.
            return null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139728L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }

    public static String decode(String encoded) {
        long startTime = System.currentTimeMillis();
        String decoded = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is not
            // caught here, so only a charset failure yields null.
            decoded = new String(decrypt(Base64.decode(encoded, 0)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139728L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139728L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        // Decodes a string supplied by StringDecoder and prints the result.
        System.out.println(decode(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139728L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String normalize(String encoded) {
        // Same result as decode, including null when the charset is rejected.
        return decode(encoded);
    }
}
