/*
 * Static helpers that turn request text and JSON into Base64 or hex digests, and Base64 back into
 * text. Every conversion works on UTF-8 bytes. JSON is serialised through toString, so the output
 * follows the JSONObject's own key order. Encoding never inserts line breaks.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * 请求参数的编码、解码与摘要
 */
public final class Convert {
    private Convert() {
    }

    /** 文本编码为 Base64 */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** JSON 编码为 Base64 */
    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    /** JSON 编码为 URL 安全的 Base64 */
    public static String encodeAlternate(JSONObject json) {
        // Uses the URL-safe alphabet ('-' and '_' in place of '+' and '/') and drops the trailing
        // '=' padding, so the result can sit in a URL or query parameter as is.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** 解码 Base64 文本，不能解码时返回 null */
    public static String decode(String text) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; the catch turns
            // that into null, so callers must check the result.
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** JSON 的 SHA-256 摘要（十六进制） */
    public static String sign(JSONObject json) {
        return digestHex("SHA-256", json.toString());
    }

    /** 文本的 MD5 摘要（十六进制） */
    public static String convertText(String text) {
        return digestHex("MD5", text);
    }

    /**
     * aEn1 and aDe1 only forward to encode and decode and add nothing of their own.
     */
    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    private static String digestHex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // ORing with 0x100 forces three hex digits, and substring(1) keeps the last two,
                // so every byte gives exactly two digits. For example, 0x0a becomes "10a" and then
                // "0a".
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-256, so this wrap into an unchecked
            // exception is not expected to fire.
            throw new IllegalStateException(e);
        }
    }
}
