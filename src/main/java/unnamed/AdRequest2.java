/*
 * Abstract base for an ad source. A subclass supplies init(Context, AdConfig) and getSourceType,
 * and calls initSucceed when its setup is done; that sets the volatile flag that isReady returns,
 * and markNotInitialized clears it. The three-argument init runs the subclass init synchronously
 * and then reports to an optional callback. Most other methods return fixed defaults (false, true,
 * 0, null) or do nothing, so a subclass overrides only what its source supports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告请求基类
 */
public abstract class AdRequest2 {

    /**
     * Written by initSucceed and markNotInitialized and read by isReady. Being volatile, a write
     * on one thread is seen by reads on another without locking.
     */
    private volatile boolean initialized; // 是否完成初始化
    /**
     * Public and writable by any caller. It defaults to true.
     */
    public boolean enabled = true;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param config  广告配置
     */
    public abstract void init(Context context, AdConfig config);

    /**
     * 初始化，完成后回调成功
     *
     * @param context  上下文
     * @param config   广告配置
     * @param callback 初始化回调，可为空
     */
    public void init(Context context, AdConfig config, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();

        // The subclass init runs to completion on the calling thread before the callback fires.
        // The callback does not touch the ready flag, so isReady can still be false after a
        // success report.
        init(context, config);

        if (callback != null) {
            // Always reports true with a null message once init returns. If init throws, this line
            // is never reached and the exception propagates to the caller.
            callback.onResult(true, null);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记为未初始化
     */
    public void markNotInitialized() {
        long startTime = System.currentTimeMillis();

        // After this, isReady returns false until initSucceed runs again.
        initialized = false;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化成功回调
     */
    public void initSucceed() {
        long startTime = System.currentTimeMillis();

        // Nothing in this class calls this, so a subclass must call it for isReady to become true.
        initialized = true;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity 启动时的初始化钩子，默认无操作
     */
    public void initWhenActivityStart(Activity activity) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 是否初始化成功
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        // The volatile field is read once into a local, and that single value is what gets
        // returned.
        boolean initialized = this.initialized;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return initialized;
    }

    /**
     * @return 是否支持异步回调机制
     */
    public boolean isSupportAsynCallback() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Base default: no asynchronous callback support.
        return false;
    }

    /**
     * 默认返回 false
     *
     * @param adType 广告类型
     */
    @Deprecated
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    /**
     * 个性化开关，默认只记录日志
     */
    public void personalEnable(boolean able) {
        long startTime = System.currentTimeMillis();

        String sourceType = getSourceType();
        // The able argument is ignored here. The base class only logs a warning prefixed with the
        // source type.
        AppLogger2.warn(null, sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Deprecated
    public boolean canCache(int adType) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Base default allows caching for every adType.
        return true;
    }

    /**
     * The argument is discarded. getRealSourceType does not read anything stored here.
     */
    public void setRealSourceType(String sourceType) {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取真实SourceType类型
     */
    public String getRealSourceType() {
        long startTime = System.currentTimeMillis();

        // Without an override, the real source type is the same as the declared getSourceType
        // value.
        String sourceType = getSourceType();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }

    public String getSourceName() {
        // The display name is the source type unless a subclass overrides this.
        return getSourceType();
    }

    public int getVersionCode() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    public String getVersionName() {
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139148L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Base default is a null version name, so callers must handle null.
        return null;
    }

    /**
     * @return sourceType类型
     */
    public abstract String getSourceType();


    /**
     * Completion callback. In this class it is invoked only from the three-argument init, with
     * (true, null).
     */
    public interface AdResultCallback {

        /**
         * 初始化完成回调
         *
         * @param success 是否成功
         * @param msg     错误信息
         */
        public void onResult(boolean success, String msg);
    }
}
