/*
 * Encrypts and decrypts text with a javax.crypto Cipher and exchanges the ciphertext as Base64.
 * Both public methods first pass the key and the IV through paddingOrTruncate16. They then build a
 * SecretKeySpec and an IvParameterSpec from the resulting strings' bytes and get the cipher by a
 * transformation name, so decrypt can reverse encrypt when it is given the same key and IV
 * strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String decrypt(String data, String key, String iv) throws Exception {
        String paddedIv = paddingOrTruncate16(iv);
        // Key bytes come from getBytes() with the platform default charset, so the 16 in
        // paddingOrTruncate16 counts characters, not bytes.
        SecretKeySpec secretKeySpec = new SecretKeySpec(paddingOrTruncate16(key).getBytes(), StringDecoder.decode(new byte[0], new byte[0]));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], new byte[0]));
        // Mode 2 is Cipher.DECRYPT_MODE, and the IV string must match the one used when
        // encrypting.
        cipher.init(2, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));
        // Base64 flag 0 is DEFAULT, which also accepts the unwrapped output of encrypt; the
        // decrypted bytes are read back as UTF-8.
        return new String(cipher.doFinal(Base64.decode(data, 0)), StandardCharsets.UTF_8);
    }

    /**
     * Sizes a key or IV string by its length. Longer values keep their first 16 chars, shorter
     * ones get one copy of the pad string prepended for each missing char, and 16-char values pass
     * unchanged. For example, a 10-char value gets six pad copies in front and a 20-char value
     * keeps chars 0 to 15. An empty value gets 16 copies, and a null value throws on length().
     */
    private static String paddingOrTruncate16(String value) {
        //小于16的话在前面补齐到16位
        int length = value.length() - 16;
        if (length < 0) {
            int padCount = Math.abs(length);
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < padCount; i++) {
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
            sb.append(value);
            return sb.toString();
        }
        //大于16的话截取16位
        if (length > 0) {
            return value.substring(0, 16);
        }
        return value;
    }

    public static String encrypt(String strData, String key, String iv) throws Exception {
        String paddedIv = paddingOrTruncate16(iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(paddingOrTruncate16(key).getBytes(), StringDecoder.decode(new byte[0], new byte[0]));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[0], new byte[0]));
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));
        // Flag 2 is Base64.NO_WRAP, so the ciphertext comes back as one line, and trim() drops any
        // surrounding whitespace.
        return new String(Base64.encode(cipher.doFinal(strData.getBytes(StandardCharsets.UTF_8)), 2), StandardCharsets.UTF_8).trim();
    }
}
