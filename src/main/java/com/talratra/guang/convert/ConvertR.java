/*
 * RSA helpers over Base64 text. encryptByPublic parses an X.509 public key, encrypts the content's
 * UTF-8 bytes and returns Base64. decryptByPrivate parses a PKCS#8 private key, decodes the Base64
 * input and decrypts it back to UTF-8 text. Every failure along the way becomes a null return, so
 * callers must check for null.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with Base64 keys and text: encrypt with a public key, decrypt with a private key; null when
 * the key or the text does not fit.
 */
public final class ConvertR {
    private static final String ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding takes at least 11 bytes, so one doFinal holds at most the key size in
     * bytes minus 11. For a 2048-bit key that is 256 − 11 = 245 bytes of UTF-8 content.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private ConvertR() {
    }

    public static String encryptByPublic(String content, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance(ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptByPrivate(String encrypted, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance(ALGORITHM)
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] out = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
