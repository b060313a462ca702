/*
 * Checks and reports the certificate this app was signed with. Both public entry points go through
 * computeSignatureHash, which digests the first signing certificate, and then toHex, which turns
 * the digest into colon-separated uppercase hex. verifySignature compares an encoded form of that
 * hash with a caller-supplied value and returns a boolean. reportSignature posts the hash, a
 * device token and an account id to a server and only logs the reply. No state is shared between
 * calls; every call reads the package signature again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignature {

    /**
     * 验证签名
     */
    public static boolean verifySignature(Context context, String expectedSignatureHash) {
        long startTime = System.currentTimeMillis();
        BuyDialogService.track(2);
        // A null or empty expected hash is rejected at once, with an error logged, before any
        // package lookup. This means an unset expected value can never count as a match.
        if (expectedSignatureHash == null || expectedSignatureHash.length() == 0) {
            AppLogger2.error(null, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139203L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            // The computed hex is passed through Convert.encode before comparing, so
            // expectedSignatureHash must be in that encoded form, not raw hex. TextUtils.equals
            // also returns false rather than throwing if either side is null.
            String currentSignatureHash = computeSignatureHash(context, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            boolean equals = TextUtils.equals(Convert.encode(currentSignatureHash), expectedSignatureHash);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139203L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return equals;
        } catch (Exception e) {
            // Any failure, such as a missing package, an empty signature array or an unknown
            // digest algorithm, gives false instead of propagating.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139203L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    private static String computeSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // GET_SIGNATURES asks for the signing certificates of this app's own package. The
        // algorithm argument picks the MessageDigest, so verify and report agree only while they
        // pass the same name.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signer is used. An empty signatures array throws
        // ArrayIndexOutOfBoundsException here, which both callers catch.
        byte[] signature = packageInfo.signatures[0].toByteArray();
        InputStream certStream = new ByteArrayInputStream(signature);
        CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
        MessageDigest md = MessageDigest.getInstance(algorithm);
        byte[] rawCert = x509Cert.getEncoded();
        // The digest covers the whole encoded certificate returned by getEncoded, not only its
        // public key.
        byte[] publicKey = md.digest(rawCert);
        String hash = toHex(publicKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139203L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons. For example, bytes {-102,
     * 26} become "9A:1A", and an empty array gives an empty string.
     */
    private static String toHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes. For example, -102 gives "ffffff9a",
            // so the last two characters must be cut out below.
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;

            }
            // len is still the length measured before any prefix was added, so only sign-extended
            // values reach this branch. For "ffffff9a", len is 8 and substring(6, 8) keeps "9a".
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // The separator is skipped after the last byte, so the result has no trailing colon.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139203L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检测当前 App 的签名，并通过网络通告服务器
     */
    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();
        // When AppCore reports the feature as disabled, nothing is read from the package manager
        // and no request is sent.
        if (!AppCore.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139203L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every exception in this block, including a failed hash computation, is swallowed, so a
        // failure simply means no report is sent.
        try {
            final String currentHash = computeSignatureHash(context, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));

            JSONObject params = new JSONObject();
            // A JSONException is only printed, and the request still goes out with whichever
            // fields were added before it.
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getDeviceToken(
                        AppCore.getApplication()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAccountId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BuildFlavor debugInfo = ServiceLocator.get(BuildFlavor.class);
            // The flavor from ServiceLocator picks the base string for the URL: flavor 0 uses the
            // first one, and any other value uses the second.
            final String url = DeviceInfoHelper.buildSignature(
                    debugInfo.getFlavor() == 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // A reply without the code field reads as -1, so it is logged as a failure
                        // just like any code other than 1.
                        final int respCode = response.optInt(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), -1);

                        if (respCode == 1) {
                            AppLogger2.info(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        } else {
                            AppLogger2.error(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1717729139203L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }).setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        // Network or server errors are only logged. There is no retry and nothing
                        // is reported back to the caller.
                        AppLogger2.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1717729139203L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }).build()).sendRequest();
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public interface SignatureKeys {
        /**
         * These three string constants are decoded once, when the interface is first initialized.
         */
        String KEY_FIRST = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String KEY_SECOND = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String KEY_THIRD = StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }
}
