/*
 * Adds two signing fields to an outgoing JSON request. One field holds the cached result of
 * running the flavor's sign secret through TextCodec.encodeText. The other holds an uppercase hex
 * HMAC, keyed by the flavor's app key, over a string built from fields of the same request. Both
 * settings are read from BuildFlavor through ServiceLocator. If either value comes out empty or
 * null, the request is left unchanged, and failures inside the steps are printed, not thrown.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    private static final String secretParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so a value set under the class lock is seen by threads that read it without the
     * lock. It stays null while the sign secret is empty or encoding fails, so later calls fetch
     * again.
     */
    private static volatile String cachedSecret;

    private static String fetchAppKey() {
        long start = System.currentTimeMillis();
        String result = ServiceLocator.get(BuildFlavor.class).getAppKey();
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public static void addSignature(JSONObject params) {
        long start = System.currentTimeMillis();
        // The local named appKey actually holds the encoded sign secret from getSecret, while the
        // HMAC key comes from fetchAppKey inside computeSignature.
        String appKey = getSecret();
        String sign = computeSignature(params);
        // Adds both fields or neither, so a request never carries a signature without the secret
        // field or the other way round.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(sign)) {
            try {
                // JSONObject.put replaces any value the caller already stored under these keys.
                params.put(secretParam, appKey);
                params.put(signParam, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private static String fetchSignSecret() {
        long start = System.currentTimeMillis();
        String result = ServiceLocator.get(BuildFlavor.class).getSignSecret();
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Hex encoding: b & 255 | 256 maps each byte into 0x100..0x1FF, so toHexString always gives
     * three characters and substring(1, 3) keeps a zero-padded pair. For example, byte 0x0A
     * becomes 0x10A, then "10a", then "0a", and finally "0A" after upperCase. The result has two
     * characters per MAC byte, and getBytes, getInstance and init failures propagate to the
     * caller.
     */
    private static String hmacHex(String key, String data) throws Exception {
        long start = System.currentTimeMillis();
        byte[] keyBytes = key.getBytes(charsetName);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(keySpec);
        byte[] hmacBytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : hmacBytes) {
            hexBuilder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
        }
        String result = hexBuilder.toString().toUpperCase();
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    private static String buildSignPayload(JSONObject params) {
        long start = System.currentTimeMillis();
        // optString gives an empty string for a missing key, so a missing field is treated like an
        // empty one.
        String value = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back only when the first value is empty and the key checked by has() is present.
        // The value read then is passed through TextCodec.decodeText; if decoding throws, the raw
        // string stays in value.
        if (TextUtils.isEmpty(value) && params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                value = TextCodec.decodeText(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Joins fixed separators with a string field, the value found above, and a long field.
        // optLong yields 0 when that field is missing, so the payload is still built, with 0 in
        // that place.
        String data = StringDecoder.decode(new byte[]{}, new byte[]{})
                + params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + value
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + params.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return data;
    }

    private static String getSecret() {long start = System.currentTimeMillis();
        // The check and fetch are not repeated inside the lock, so threads that all see null can
        // each fetch and encode in turn, and the last write wins.
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                try {
                    String raw = fetchSignSecret();
                    try {
                        // An empty sign secret stores null rather than encoding an empty string.
                        cachedSecret = !TextUtils.isEmpty(raw) ? TextCodec.encodeText(raw) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    // Rethrows unchanged, so a failure to get the setting reaches addSignature's
                    // caller and cachedSecret is left as it was.
                    throw t;
                }
            }
        }
        String result = cachedSecret;
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    private static String computeSignature(JSONObject params) {
        long start = System.currentTimeMillis();
        // With no app key there is nothing to key the HMAC with, so null is returned and
        // addSignature adds nothing.
        String secret = fetchAppKey();
        if (TextUtils.isEmpty(secret)) {
            long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }

        String payload = buildSignPayload(params);
        String signature = null;

        try {
            // A MAC failure leaves the signature null, which addSignature treats as missing.
            signature = hmacHex(secret, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139833L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return signature;
    }
}
