/*
 * Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which no registry serves. No device
 * fingerprinting and no network: the ids are hex digests of the app key it was initialised with, the
 * package name and what the call hands in. Without an app key every id is all zeros, the SDK's own
 * "no id" answer. Answers arrive on the main thread, as the SDK's callbacks do.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final String NO_ID = "00000000000000000000000000000000";
    private static volatile String appKey = "";
    private static final Map<String, String> config = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key == null ? "" : key;
    }

    public static void setConfig(String name, String value) {
        synchronized (config) {
            config.put(name, value);
        }
    }

    public static void getQueryID(Context context, String token, String extra, int mode, Listener listener) {
        answer(listener, id(context, "query", token + "|" + extra + "|" + mode));
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener, id(context, "anms", ""));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answer(listener, id(context, "hms", ""));
    }

    private static String id(Context context, String kind, String input) {
        if (appKey.isEmpty() || context == null) {
            return NO_ID;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((appKey + "|" + context.getPackageName() + "|" + kind + "|" + input)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return NO_ID;
        }
    }

    private static void answer(final Listener listener, final String id) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
        }
    }
}
