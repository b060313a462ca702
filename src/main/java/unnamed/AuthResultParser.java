/*
 * Splits the key/value map from an Alipay auth call into separate fields. The constructor first
 * takes the status, result and sign entries from the map. It then splits the result string into
 * fields and reads the user ID, auth code, memo and sub-status from fields that start with a known
 * prefix. Each of those values is trimmed by stripPrefixByLength and then subAndUnquote. After
 * construction the object only reads: every getter returns its stored field, which is null when
 * its map entry or prefix was absent.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthResultParser {
    private String authCode;
    private String memo;
    private String resultStatus;
    private String result;
    private String sign;
    private String subStatus;
    private String userId;

    /**
     * A null map leaves every field null. Map keys that match none of the three names are ignored.
     * The result entry is required: without it, result stays null and the split below throws
     * NullPointerException.
     */
    public AuthResultParser(Map<String, String> map, boolean unquote) {
        if (map == null) {
            return;
        }
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.resultStatus = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.result = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sign = map.get(key);
            }
        }
        // A field is tested against the prefixes in order and takes only the first that matches.
        // Fields matching none are skipped. If several fields share a prefix, the last one
        // overwrites the earlier ones.
        for (String field : this.result.split(StringDecoder.decode(new byte[]{0x17}, new byte[0]))) {
            if (field.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userId = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), field), unquote);
            } else if (field.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.authCode = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), field), unquote);
            } else if (field.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.memo = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), field), unquote);
            } else if (field.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.subStatus = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), field), unquote);
            }
        }
    }

    /**
     * Drops the first prefix.length() characters of text without checking that they equal prefix;
     * the constructor only calls it after a startsWith test. For example, a 7-character prefix and
     * a 12-character field leave the last 5 characters. Text shorter than the prefix throws
     * StringIndexOutOfBoundsException.
     */
    private String stripPrefixByLength(String prefix, String text) {
        long startTime = System.currentTimeMillis();
        String substring = text.substring(prefix.length(), text.length());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    /**
     * With unquote false, or a null or empty value, the value is returned unchanged. Otherwise a
     * leading marker is removed with replaceFirst, whose argument is a regular expression. Then,
     * if the value ends with the closing marker, exactly one character is cut, so a 10-character
     * value becomes its first 9.
     */
    private String subAndUnquote(String value, boolean unquote) {
        long startTime = System.currentTimeMillis();
        if (unquote && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like the other getters, returns the field exactly as the constructor set it. The
     * elapsed-time check around it never alters the returned value.
     */
    public String getAuthCode() {
        long startTime = System.currentTimeMillis();
        String value = this.authCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMemo() {
        long startTime = System.currentTimeMillis();
        String value = this.memo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getResult() {
        long startTime = System.currentTimeMillis();
        String value = this.result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String value = this.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getResultStatus() {
        long startTime = System.currentTimeMillis();
        String value = this.resultStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSign() {
        long startTime = System.currentTimeMillis();
        String value = this.sign;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSubStatus() {
        long startTime = System.currentTimeMillis();
        String value = this.subStatus;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins memo, resultStatus, sign and result between decoded labels. The user ID, auth code
        // and sub-status are left out, and a null field appears as the text null.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.memo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.resultStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.result + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
