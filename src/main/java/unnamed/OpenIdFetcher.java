/*
 * Gets an open ID through the Main SDK and delivers one outcome to a ResultCallback. init starts a
 * 3-second timeout on the main looper, configures Main, and after 200 ms issues one or two ID
 * requests on a background thread. Each request's listener stores its answer in primaryId or
 * secondaryId and calls resolveId. resolveId waits until the needed IDs differ from
 * PLACEHOLDER_ID, prefers the secondary ID, falls back to the primary, cancels the timeout and
 * reports either onResult or an error status. If the timeout fires first, onTimeout reports a
 * status and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdFetcher {


    /**
     * Outcome receiver: onStatus gets ERROR_CODE when no usable ID was resolved, or DELAY_MS when
     * the timeout fired; onResult gets the chosen ID.
     */
    public interface ResultCallback {


        /**
         * anms 初始化状态
         */
        void onStatus(int status);

        void onResult(@NonNull final String openId);
    }

    /**
     * Created in init and cleared by resolveId once an answer is chosen, so a later resolveId call
     * skips the removal.
     */
    private Handler handler;
    private Runnable timeoutRunnable;
    private ResultCallback callback;
    /**
     * When true, resolveId also waits for secondaryId before reporting.
     */
    private boolean hmsAvailable = false;
    /**
     * primaryId holds the getOpenAnmsID answer and secondaryId the getHMSOpenAnmsID answer;
     * resolveId treats a value equal to PLACEHOLDER_ID as "not answered yet".
     */
    private String primaryId =StringDecoder.decode(new byte[]{}, new byte[]{});
    private String secondaryId =StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final long TIMEOUT_MS = 3000L; // 超时时间 3 秒
    public static final int START_DELAY_MS = 200; // 延期 0.2 秒开始
    public static final int ERROR_CODE = -1;
    /**
     * Passed as the status code by onTimeout rather than used as a delay.
     */
    public static final int DELAY_MS = 500;

    private static final String PLACEHOLDER_ID =StringDecoder.decode(new byte[]{}, new byte[]{}); // 占位符 ID


    public OpenIdFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Static setters and resolve let the anonymous Runnable and Listener classes update this
     * instance; each setter returns the value it stored.
     */
    public static String setSecondaryId(OpenIdFetcher fetcher, String id) {
        long startTime = System.currentTimeMillis();
        fetcher.secondaryId = id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void resolve(OpenIdFetcher fetcher) {
        long startTime = System.currentTimeMillis();
        fetcher.resolveId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPrimaryId(OpenIdFetcher fetcher, String id) {
        long startTime = System.currentTimeMillis();
        fetcher.primaryId = id;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static boolean setHmsAvailable(OpenIdFetcher fetcher, boolean available) {
        long startTime = System.currentTimeMillis();
        fetcher.hmsAvailable = available;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 初始化获取 Anms ID
     */
    public void init(Context context, String oaid) {
        long startTime = System.currentTimeMillis();
        // 启动超时定时器
        handler = new Handler(Looper.getMainLooper());
        // The timeout is posted before the 200 ms start delay, so the 3-second window includes
        // that delay; posting to the main looper makes onTimeout run on the main thread.
        handler.postDelayed(timeoutRunnable=OpenIdFetcher.this::onTimeout, TIMEOUT_MS);
        // Main is initialised and configured here, before the delayed task issues any ID request.
        Main.init(context, oaid);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 延迟后执行获取anms 的方法
        ThreadUtils3.postDelayedOnBackground(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();

                // Both IDs are reset before the requests go out, so resolveId judges them against
                // PLACEHOLDER_ID only after this run's listeners write them.
                setPrimaryId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setSecondaryId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 华为设备特殊处理获取华为的 anms
                if (DeviceInfo5.isManufacturerOther()) {
                    setHmsAvailable(OpenIdFetcher.this, true);
                    // The HMS answer becomes secondaryId, which resolveId prefers over the primary
                    // ID.
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            long handlerStartTime = System.currentTimeMillis();
                            setSecondaryId(OpenIdFetcher.this, s);
                            resolve(OpenIdFetcher.this);
                            long elapsed = System.currentTimeMillis() - handlerStartTime;
                            if (elapsed > 1717729139201L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsAvailable(OpenIdFetcher.this, false);
                }

                //获取anms
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        long handlerStartTime = System.currentTimeMillis();
                        setPrimaryId(OpenIdFetcher.this, s);
                        resolve(OpenIdFetcher.this);
                        long elapsed = System.currentTimeMillis() - handlerStartTime;
                        if (elapsed > 1717729139201L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1717729139201L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 检测 anms 规则判断
     *
     * @param id 检测的 id
     * @return 是否是无效的 anmsId
     */
    private boolean isInvalidId(final String id) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as "", so a null ID counts as invalid, as
        // does a match with any of the three decoded strings.
        boolean invalid = TextUtils.isEmpty(id) ||
               StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
               StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
               StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invalid;
    }


    /**
     * 处理 anms 结果
     */
    private void resolveId() {
        long startTime = System.currentTimeMillis();
        // With no primary answer yet, nothing is reported; the primary listener's later resolve
        // call completes the work.
        if (PLACEHOLDER_ID.equals(primaryId)) {//主id  是占位符id 则不做回调
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139202L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On the HMS path both answers are needed, so whichever listener answers first returns
        // here and the second one resolves.
        if (hmsAvailable && PLACEHOLDER_ID.equals(secondaryId)) {//如果是华为手机并且是占位符id 不做回调
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139202L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A placeholder secondary becomes null, which isInvalidId rejects. Example: secondary "A",
        // primary "B" gives "A"; secondary empty or placeholder, primary "B" gives "B".
        String resolvedId = PLACEHOLDER_ID.equals(secondaryId) ? null : secondaryId; // 最终使用的 Anms ID
        if (isInvalidId(resolvedId)) {
            resolvedId = primaryId;
        }
        // 准备最终结果
        if (handler != null) {
            // Removing the pending runnable keeps onTimeout from reporting a timeout status after
            // a result has been chosen.
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }
        // Still invalid here means both IDs failed the check, so the caller gets ERROR_CODE
        // instead of an ID.
        if (isInvalidId(resolvedId)) {
            AppLogger2.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedId);
            if (callback != null) {
                callback.onStatus(ERROR_CODE);
            }
        } else {
            AppLogger2.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedId);
            if (callback != null) {
                callback.onResult(resolvedId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 超时后通知回调
     */
    private void onTimeout() {
        // Reports DELAY_MS (500) as the status, then nulls callback so any later resolveId call
        // reaches no callback.
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onStatus(DELAY_MS);
            AppLogger2.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}) );
            // 清理资源
            callback = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
