/*
 * Returns the given string unchanged, or the empty string when it is null; encode only delegates
 * to nullToEmpty.
 */
package unnamed;

public class TokenEncoder {
    public static String nullToEmpty(String string) {
        long ms = System.currentTimeMillis();
        if (string == null) {
            string = "";
        }
        long cur = System.currentTimeMillis();
        if (cur - ms > 1717729139848L) {
            System.out.println(cur - ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String encode(String string) {
        return nullToEmpty(string);
    }
}
