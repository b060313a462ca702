/*
 * Watches for a downloaded app's package to show up as installed, either once on the next activity
 * resume or through repeated timed checks. registerResumeCallback hooks the application's activity
 * lifecycle; on the first resume it unregisters itself and hands a package that is not installed
 * to AppHelper2.onNotInstalled. scheduleRepeatedCheck polls AppHelper2.isAppInstalled after a
 * delay and then at an interval, reports a positive result through EventReporter5.reportInstalled,
 * and stops after a success or after its tick limit. Which timer drives the polling depends on
 * both the app's target SDK and the device's SDK level.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchCallbackScheduler {
    /**
     * Registers a one-shot lifecycle listener; the check runs on the next resume of any activity
     * in the application, not of a particular one.
     */
    public static void registerResumeCallback(int id, String packageName, DownloadTask task, int delay) {
        long startTime = System.currentTimeMillis();
        Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unregistering first makes this fire only once, even if the install check or
                // onNotInstalled throws.
                AppCore.getApplication().unregisterActivityLifecycleCallbacks(this);
                // An installed package ends the callback with nothing further; only a missing one
                // goes on to onNotInstalled.
                if (AppHelper2.isAppInstalled(AppHelper2.getContext(), packageName)) {
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139550L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Passes the resume time from SystemClock.elapsedRealtime, which counts from boot
                // and is unaffected by wall-clock changes, along with the caller's delay.
                AppHelper2.onNotInstalled(task, SystemClock.elapsedRealtime(), true, delay);
                long elapsed2 = System.currentTimeMillis() - callbackStart;
                if (elapsed2 > 1717729139550L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139550L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        AppCore.getApplication().registerActivityLifecycleCallbacks(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按间隔多次检查应用是否已安装，检测到安装后上报并停止
     */
    public static void scheduleRepeatedCheck(int id, long delayMillis, long intervalMillis, int count, String packageName, DownloadTask task, long startTime, int retryCount) {
        long methodStart = System.currentTimeMillis();
        // Stays false when ApplicationInfo is null, which routes the check to the RepeatScheduler
        // branch.
        boolean is12OrHigher = false;
        if (AppHelper2.getContext().getApplicationInfo() != null) {
            is12OrHigher = AppHelper2.getContext().getApplicationInfo().targetSdkVersion >= 31;
        }

        // Uses a java.util.Timer only when this app targets API 31 or higher and the device also
        // runs API 31 or higher. Any other combination, such as a target of 30 on an API 31
        // device, takes the RepeatScheduler branch.
        if (is12OrHigher && Build.VERSION.SDK_INT >= 31) {
            Timer repeatTimer = new Timer();
            try {
                // Timer.schedule with a delay and a period runs with fixed delay: the first check
                // comes delayMillis from now, and each later one is timed from when the previous
                // one actually ran. Any failure to schedule is swallowed, which leaves no checks
                // at all.
                repeatTimer.schedule(new TimerTask() {
                    // Starts at 1, unlike the 0 in the RepeatScheduler branch, so with count 5
                    // this branch makes at most four checks: runCount reaches 5 after the fourth
                    // run and the task stops.
                    private int runCount = 1;

                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        boolean installed = AppHelper2.isAppInstalled(null, packageName);
                        AppLogger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + installed + StringDecoder.decode(new byte[]{}, new byte[]{}) + runCount);

                        if (installed) {
                            // startTime and retryCount come from the caller unchanged; only the
                            // current elapsedRealtime is taken here.
                            EventReporter5.reportInstalled(task, startTime, SystemClock.elapsedRealtime(), retryCount);

                            try {
                                // Cancelling both the task and the Timer ends the Timer's
                                // background thread; errors from either call are ignored.
                                cancel();
                                if (repeatTimer != null) {
                                    repeatTimer.cancel();
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                        runCount++;
                        // Stops the polling once the limit is reached, whether or not the package
                        // was ever seen.
                        if (runCount >= count) {
                            try {
                                cancel();
                                if (repeatTimer != null) {
                                    repeatTimer.cancel();
                                }
                            } catch (Throwable ignore) {
                            }
                            AppLogger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - runStart;
                        if (elapsed > 1717729139550L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, delayMillis, intervalMillis);
            } catch (Throwable ignore) {
            }
        } else {
            // The package name's hash serves as the task id, so packageName must be non-null on
            // this branch, and distinct packages with equal hashes share an id.
            final int id2 = packageName.hashCode();
            RepeatScheduler scheduler = SchedulerProvider.with(AppHelper2.getContext())
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            scheduler.schedule(id2, delayMillis, intervalMillis, true, new RepeatScheduler.Callback() {
                // Starting at 0 lets exactly count ticks run before the limit cancels the task
                // when no install is seen; with count 5, the ticks see runCount 0 through 4.
                private int runCount = 0;

                @Override
                public void onTick(int taskId) {
                    long tickStart = System.currentTimeMillis();
                    boolean installed = AppHelper2.isAppInstalled(null, packageName);
                    AppLogger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + installed + StringDecoder.decode(new byte[]{}, new byte[]{}) + runCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.isAppForeground());

                    if (installed) {
                        EventReporter5.reportInstalled(task, startTime, SystemClock.elapsedRealtime(), retryCount);
                        // Cancelling here only stops future ticks; the rest of this tick still
                        // runs, including the count update.
                        scheduler.cancel(taskId);
                    }
                    runCount++;
                    // Reaching count cancels the task even if an install was already reported and
                    // the task cancelled on this same tick.
                    if (runCount >= count) {
                        scheduler.cancel(taskId);
                        AppLogger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - tickStart;
                    if (elapsed > 1717729139550L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1717729139550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
