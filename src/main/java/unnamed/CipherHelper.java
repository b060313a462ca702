/*
 * Encrypts and decrypts data with javax.crypto ciphers, either through static byte-array methods
 * that use fixed key, IV, transformation and algorithm fields, or through instance methods that
 * take those settings as arguments and exchange Base64 text. Instance callers reach the methods
 * through a lazily created singleton. Empty input gives an empty string. A failed string
 * decryption is reported as JSON to a ConfigProvider from ServiceLocator and then yields null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CipherHelper {

    /**
     * Created on the first getInstance call and then shared by every later caller; the check has
     * no synchronization.
     */
    private static CipherHelper instance;

    private CipherHelper() {

    }

    /**
     * The finally block runs after the return value is chosen and prints the elapsed milliseconds
     * only when they exceed the constant.
     */
    public static CipherHelper getInstance() {
        long before = System.currentTimeMillis();
        try {
            if (instance == null) {
                instance = new CipherHelper();
            }
            return instance;
        } finally {
            long dur = System.currentTimeMillis() - before;
            if (dur > 1717729139857L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * All four fields feed transform. The key and IV become UTF-8 bytes, so their byte lengths
     * must suit the algorithm and the block size, or init throws and transform returns null.
     */
    private static final String BYTES_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BYTES_IV = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BYTES_TRANSFORMATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BYTES_ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs the bytes through the app's fixed cipher: mode 1 encrypts, 2 decrypts; null when it fails.
     */
    public static byte[] transform(byte[] data, int mode) {
        try {
            Cipher cipher = Cipher.getInstance(BYTES_TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(BYTES_KEY.getBytes(StandardCharsets.UTF_8), BYTES_ALGORITHM),
                    new IvParameterSpec(BYTES_IV.getBytes(StandardCharsets.UTF_8)));
            // doFinal handles the whole array in one call, so the output length can differ from
            // the input when the transformation pads.
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses DECRYPT_MODE with the fixed fields, so any cipher failure comes back as null rather
     * than an exception.
     */
    public static byte[] decrypt(byte[] data) {
        return transform(data, Cipher.DECRYPT_MODE);
    }

    /**
     * Null or empty input returns "" without touching a cipher. Otherwise the UTF-8 bytes are
     * encrypted and Base64-encoded, and any cipher or key error is thrown to the caller.
     */
    public String encrypt(String decrypted, String key, String iv, String transformation, String algorithm) throws Exception {
        long before = System.currentTimeMillis();
        if (TextUtils.isEmpty(decrypted)) {
            long dur = System.currentTimeMillis() - before;
            if (dur > 1717729139857L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        Cipher cipher = Cipher.getInstance(transformation);
        // Key and IV bytes come from String.getBytes() with the platform default charset.
        byte[] keyBytes = key.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, algorithm),
                new IvParameterSpec(iv.getBytes()));
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(decrypted.getBytes(charsetName));
        // NO_WRAP keeps the Base64 text on a single line.
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long dur = System.currentTimeMillis() - before;
        if (dur > 1717729139857L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns "" for empty input and null for a failure inside the try. The two are different so
     * callers can tell no input apart from undecryptable input.
     */
    public String decrypt(String encrypted, String key, String iv, String transformation, String algorithm) throws Exception {
        long before = System.currentTimeMillis();
        if (TextUtils.isEmpty(encrypted)) {
            long dur = System.currentTimeMillis() - before;
            if (dur > 1717729139857L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result;
        try {
            byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            // Base64.DEFAULT decoding also accepts the single-line output produced by encrypt.
            result = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Report the failure together with the input that could not be decrypted
            ConfigProvider configProvider = (ConfigProvider) ServiceLocator.get(BuildFlavor.class);
            // The lookup uses the BuildFlavor class as its key. A null result skips the report,
            // and a JSONException is ignored, so the method still reaches its null return.
            if (configProvider != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                    configProvider.report(jsonObject);
                } catch (JSONException ignored) {
                }
            }
            long dur = System.currentTimeMillis() - before;
            if (dur > 1717729139857L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long dur = System.currentTimeMillis() - before;
        if (dur > 1717729139857L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
