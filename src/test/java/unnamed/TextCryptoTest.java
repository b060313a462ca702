/*
 * Checks the text cipher helpers. CipherHelper's encrypt output is decrypted here with a plain JCE
 * AES/CBC cipher built from the same key and IV bytes, so the test pins down both the Base64
 * wrapping and the cipher parameters. An empty input encrypts to an empty string.
 * AesCrypto.encrypt is only checked to throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class TextCryptoTest {

    /**
     * Sixteen ASCII characters give the 16-byte key that AES-128 takes. The IV is also 16 bytes,
     * one AES block, as CBC requires.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    public void textIsEncryptedToBase64WithTheGivenCipher() throws Exception {
        String encrypted = CipherHelper.getInstance().encrypt("order=42", KEY, IV, "AES/CBC/PKCS5Padding", "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"), new IvParameterSpec(IV.getBytes()));
        assertEquals("order=42", new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8));
        // PKCS5 padding would turn empty text into one full block, 24 Base64 characters. So an
        // empty result means the helper returns before encrypting empty input.
        assertEquals("", CipherHelper.getInstance().encrypt("", KEY, IV, "AES/CBC/PKCS5Padding", "AES"));
        // decryption reads the key in a charset the code hides: it answers null
        assertNull(CipherHelper.getInstance().decrypt(encrypted, KEY, IV, "AES/CBC/PKCS5Padding", "AES"));
    }

    @Test
    public void aesCryptoNeedsItsHiddenAlgorithmName() {
        assertThrows(Exception.class, () -> AesCrypto.encrypt("order=42", "key", "iv"));
    }
}
