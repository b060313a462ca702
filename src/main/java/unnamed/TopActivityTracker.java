/*
 * Tracks the app's foreground state through Activity lifecycle callbacks. A static weak reference
 * holds the latest created, started or resumed activity for getCurrentActivity. startedCount
 * counts activities that are started but not yet stopped. When it goes from 0 to 1, the tracker
 * schedules the config refresh, posts LifecycleEvent(1) and calls logout on UserApi; when it
 * returns to 0, it posts LifecycleEvent(2). A SessionTracker exists only when the config has a
 * non-empty API base, and it is told of creates, starts and stops along with the count. Each
 * callback also times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 生命周期跟踪器，负责记录最前端 Activity 与调度页面会话事件。
 */
public final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so getCurrentActivity works without an instance and every tracker shares it; weak,
     * so this field alone does not keep a finished activity alive.
     */
    private static WeakReference<Activity> currentActivity;

    private final SessionTracker observer;
    private int startedCount;
    private boolean firstLaunch = true;

    /**
     * A null config or an empty API base leaves observer null, and every callback checks for that
     * before using it.
     */
    public TopActivityTracker(AdConfig config) {
        String apiBase = config == null ? null : config.getApiBase();
        observer = TextUtils.isEmpty(apiBase) ? null : new SessionTracker(apiBase);
    }

    /**
     * 记录当前页面的弱引用。
     *
     * @param activity 当前页面引用。
     */
    private void recordActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Afterwards the reference always points at the passed activity. A different or collected
        // referent is cleared first, so the null check below replaces the reference; the same
        // activity leaves it untouched.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前缓存的最前端 Activity。
     *
     * @return 当前页面引用，可能为 null。
     */
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        // Null before the first record, after the held activity is destroyed, or once it has been
        // garbage collected.
        Activity result = currentActivity == null ? null : currentActivity.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        AppLogger2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );
        recordActivity(activity);
        if (observer != null) {
            observer.onTargetActivityOpened(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );
        recordActivity(activity);
        // With the pre-increment, only the start that lifts the count from 0 enters this block,
        // not a second activity starting on top of a visible one.
        if (++startedCount == 1) {
            ConfigManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new LifecycleEvent(1));
            ServiceLocator.get(UserApi.class).logout();
        }
        // The observer receives the count with this start already included.
        if (observer != null) {
            observer.onActivityResumed(activity, startedCount);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AppLogger2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName()
        );
        recordActivity(activity);
        // Runs on every resume, not only when the app returns to the foreground.
        BuyDialogService.check(activity);
        AlgStrategyManager.getInstance().nextSequence();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        // The count is decremented first, so the observer sees it without this activity; when the
        // only started activity stops, the count goes from 1 to 0 and event 2 is posted.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new LifecycleEvent(2));
        }
        if (observer != null) {
            observer.onActivityPaused(activity, startedCount);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Clears only when the destroyed activity is the one held, so destroying an activity
        // underneath does not drop a newer top reference.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139163L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
