/*
 * Process-wide singleton that keeps a token and a refresh timestamp in an MMKV store. fetchToken
 * posts two strings; on success it stores the given device token and reports the response to the
 * callback. refreshToken posts one string; on success it records the current elapsedRealtime. Both
 * route failures through dispatchFailure, which reports a code and message. getRemainingTime turns
 * the stored timestamp into the seconds left in a 60-second window. Each method wraps its body in
 * a timer that prints only when the measured milliseconds exceed a fixed threshold, which does not
 * affect results.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class TokenCache {

    /**
     * Key under which the token string is stored and read.
     */
    private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the elapsedRealtime value written by refreshToken and read by remainingSeconds.
     */
    private static final String EXPIRE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Private so that InstanceHolder creates the only instance.
     */
    private TokenCache() {
    }

    /**
     * The holder class is initialized on first access, so the instance is created lazily and only
     * once.
     */
    public static TokenCache getInstance() {
        long startTime = System.currentTimeMillis();
        TokenCache instance = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /** 是否存在Token */
    public boolean hasToken() {
        long startTime = System.currentTimeMillis();
        // getToken falls back to an empty string, so a missing token and an empty stored token
        // both give false.
        boolean exists = !TextUtils.isEmpty(getToken());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /** 获取Token */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Reads from the named MMKV instance; the default is returned when the key has never been
        // written.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String token = mmkv.decodeString(TOKEN_KEY,"");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 刷新Token
     */
    public void refreshToken(String productKey, BiddingAd.BiddingCallback biddingCallback) {
        long startTime = System.currentTimeMillis();
        // The success handler stores only the refresh time, not a token; failures go to
        // reportFailure.
        new RequestHelper(AppCore.getApplication())
                .postOneString(productKey, object -> {
                            long callbackStart = System.currentTimeMillis();
                            MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // elapsedRealtime counts from boot and ignores wall-clock changes,
                            // which is the clock remainingSeconds compares against.
                            mmkv.encode(EXPIRE_KEY, SystemClock.elapsedRealtime());
                            // The callback is optional throughout this class; a null callback just
                            // skips notification.
                            if (biddingCallback != null) {
                                biddingCallback.onBiddingResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), object);
                            }
                            long callbackDuration = System.currentTimeMillis() - callbackStart;
                            if (callbackDuration > 1717729139299L) {
                                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        e -> reportFailure(biddingCallback, e));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchToken(String deviceToken,
                           String text,
                           BiddingAd.BiddingCallback callback) {
        long startTime = System.currentTimeMillis();
        RequestHelper requestHelper = new RequestHelper(AppCore.getApplication());
        // Passes the original deviceToken through to handleResponse, since the response itself is
        // not used to find the token.
        requestHelper.postTwoStrings(deviceToken, text,
                data -> handleResponse(deviceToken, callback, data),
                error -> reportVolleyError(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(String deviceToken, BiddingAd.BiddingCallback callback, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The token is stored and success reported below regardless of which verifyOrder callback
        // fires.
        AppCore.getConfig().getFunctionBuy().verifyOrder(deviceToken, new ResultCallback() {
            public void onData(String value) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139298L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object data) {
                long startTime = System.currentTimeMillis();
                // The cast assumes the value is a String; any other type throws ClassCastException
                // here.
                onData((String) data);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139298L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Consumer() {
            @Override
            public void accept(NetErrorInfo error) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139298L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stores the argument given to fetchToken; getToken and hasToken then return it.
        mmkv.encode(TOKEN_KEY, deviceToken);
        if (callback != null) {
            // Hands the raw response JSON to the caller.
            callback.onBiddingResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for fetchToken failures; behaves the same as reportFailure.
     */
    private void reportVolleyError(BiddingAd.BiddingCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        this.dispatchFailure(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for refreshToken failures.
     */
    private void reportFailure(BiddingAd.BiddingCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        this.dispatchFailure(error, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure(VolleyError error, BiddingAd.BiddingCallback callback) {
        long startTime = System.currentTimeMillis();
        // Defaults kept for any error that is not a YGServerError, such as a plain Volley network
        // or timeout error.
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError ygServerError = (YGServerError) error;
            errorCode = String.valueOf(ygServerError.getErrorCode());
            errorMsg = ygServerError.getMessage();
        }

        if (callback != null) {
            // Failures always get a new empty JSONObject rather than null, so callers can read it
            // without a null check.
            callback.onBiddingResult(false, errorCode, errorMsg, new JSONObject());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Seconds left in a window of expireTime seconds, or 60 when expireTime is zero or negative,
     * counted from the stored refresh time. For example, with a 60 s window, stored 100000 ms and
     * now 125000 ms, delta is 25000 and the result is 35; a delta of 70000 gives -10, which is
     * clamped to 0.
     */
    private long remainingSeconds(long expireTime) {
        long startTime = System.currentTimeMillis();
        long second = expireTime > 0 ? expireTime : 60;
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long last = mmkv.decodeLong(EXPIRE_KEY, 0);
        // 0 is the read default, meaning no refresh has been recorded, so no time remains.
        if (last == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139299L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long elapsed = SystemClock.elapsedRealtime();
        long delta = elapsed - last;
        // The stored value can be ahead of the clock after a reboot, because elapsedRealtime
        // restarts from zero; that case is treated as expired.
        if (delta <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139299L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Rounding up keeps the result above zero until the window has fully passed; a delta of
        // 59001 ms gives ceil(0.999) = 1.
        long n = (long) Math.ceil(((second * 1000.0) - delta) / 1000.0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n >= 0 ? n : 0;
    }

    /** 获得token剩余过期时间 */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        // Always uses a 60-second window.
        long remaining = remainingSeconds(60);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139299L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }


    /**
     * Holder idiom: the JVM initializes this class, and so the instance, once and thread-safely on
     * first use.
     */
    private static final class InstanceHolder {
        private static final TokenCache getInstance = new TokenCache();

        private InstanceHolder() {
        }

        public static TokenCache get() {
            long startTime = System.currentTimeMillis();
            TokenCache instance = getInstance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139298L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
