/*
 * Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud), which no registry serves. No
 * fingerprinting and no network: the local device id is a digest of the options given to create()
 * and the package name; the "server" id is the same id with a prefix, handed to the registered
 * callback on the main thread, or an error when create() was not called.
 */
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

public final class SmAntiFraud {
    private static volatile String deviceId = "";

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errorCode);
    }

    public static final class SmOption {
        private String organization = "";
        private String appId = "";
        private String publicKey = "";
        private Set<String> notCollect = new HashSet<>();

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public static boolean create(Context context, SmOption option) {
        if (context == null || option == null) {
            return false;
        }
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte[] digest = sha.digest((option.organization + "|" + option.appId + "|" + option.publicKey + "|"
                    + option.notCollect + "|" + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            // The id depends only on the option strings and the package name, so every install
            // with the same app and options gets the same id, unlike the real SDK, whose id comes
            // from the device.
            deviceId = sb.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void registerServerIdCallback(final IServerSmidCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = deviceId;
            if (id.isEmpty()) {
                callback.onError(-1);
            } else {
                callback.onSuccess("S" + id);
            }
        });
    }
}
