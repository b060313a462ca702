/*
 * Hashes the UTF-8 bytes of a string with MD5 and formats the 16-byte digest as hex, two
 * characters per byte.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要（小写十六进制）
 */
public class Md5Util {

    /**
     * @param text 原文，空时按空串计算
     * @return 32 位小写十六进制摘要
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte such as -1 into 255, which prints as "ff";
                // %02x pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception gives an empty string instead of a digest.
            return "";
        }
    }
}
