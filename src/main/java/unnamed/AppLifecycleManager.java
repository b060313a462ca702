/*
 * Detects app foreground and background switches by counting started and stopped activities in a
 * callback that registerLifecycle installs on the Application. When the last activity stops, it
 * records stopTime, may queue background polling and sends a throttled exit report. When the first
 * activity starts again, it compares the time spent in the background with a configured interval,
 * may navigate to a route, cancels the polling and refreshes data. All state lives on the single
 * shared instance, and tracking starts only after registerLifecycle has been called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * App 生命周期管理器
 * 负责应用前后台切换逻辑
 */
public class AppLifecycleManager {

    /**
     * Copied from the holder's field, so both getInstance methods return the same object, created
     * when the holder class is loaded.
     */
    private static final AppLifecycleManager instance = SingletonHolder.getInstance();

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private static final AppLifecycleManager instance = new AppLifecycleManager();

        private SingletonHolder() {
        }

        public static AppLifecycleManager getInstance() {
            return instance;
        }
    }

    //已启动的 Activity 数量，用于判断前后台状态
    private int startedCount = 0;
    /**
     * Starts as the time of construction and is overwritten with the wall-clock time on each
     * switch from background to foreground.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * A value of -1 means no background period is waiting to be checked. It is set when the start
     * count drops to 0, and reset after the foreground check or when MainActivity is created.
     */
    private long stopTime = -1;
    /**
     * isActivityIgnored compares these entries with getLocalClassName by exact equality, not by
     * substring.
     */
    private static final List<String> ignoredActivities = new ArrayList<>();
    /**
     * Grows by 10 on each poll run and is not reset here, so it adds up across every background
     * period.
     */
    private int pollElapsed = 0;
    /**
     * The same instance must go to scheduleDelayed and cancelScheduled so the cancel matches the
     * task that was queued.
     */
    private Runnable noOpTask = () -> {};
    /**
     * Kept as one lambda instance so removeCallbacks can find the exact runnable that postDelayed
     * queued.
     */
    private Runnable pollTask = () -> pollStatus();
    static {
        // Runs once when the class loads, before any lifecycle callback can query the list.
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AppLifecycleManager(){
    }




    //统一刷新逻辑，1 秒内的重复刷新被合并
    private long lastRefreshTime = 0;
    /**
     * The first call always runs because lastRefreshTime is 0. After that, a call is dropped if it
     * comes within 1000 ms of the last accepted one. For example, a call accepted at 5000 ms
     * blocks a call at 5600 ms, while a call at 6000 ms runs. elapsedRealtime is monotonic, so
     * changes to the wall clock do not affect this window.
     */
    private void refreshData() {
        if (lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        lastRefreshTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getTaskComponent().notifyDataRefresh();
    }
    //后台轮询，每 10 秒重新调度一次
    private void pollStatus() {
        // Each run adds 10 and reposts itself 10000 ms later. The chain continues until
        // onActivityStarted removes pollTask.
        pollElapsed += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pollElapsed;
        DelayedTaskScheduler.postDelayed(pollTask, 10000);
    }

    private long lastReportTime = 0;
    //退出上报节流，1 秒内的重复上报被合并
    private void reportActivityExit() {
        // Uses the same 1000 ms throttle as refreshData. A dropped call skips both the exit report
        // and onEnterBackground.
        if (lastReportTime != 0 && SystemClock.elapsedRealtime() - lastReportTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastReportTime = SystemClock.elapsedRealtime();
        ReportManager2.getInstance().reportExit();
        ComponentManager.Companion.getInstance().getTaskComponent().onEnterBackground();
    }



     /**
      * AppLaunchTracker is registered before the counting callback. Each registration adds its own
      * callback, so calling this twice would count every start and stop twice.
      */
     public void registerLifecycle(Application application) {
         application.registerActivityLifecycleCallbacks(new AppLaunchTracker());
         application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
             @Override
             public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                 StringDecoder.decode(new byte[]{}, new byte[]{});
                 String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity.getLocalClassName();
                 String localClassName = activity.getLocalClassName();
                 // Only activities whose local class name contains one of two fragments go onto
                 // the stack. The dispatch activity is excluded, and its early return also skips
                 // the MainActivity handling and the page report below.
                 if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                         || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                     if (TextUtils.equals(ComponentManager.Companion.getInstance().getDispatchImplement().getActivityName(), localClassName)) {
                        return;
                     }
                     ActivityStackManager.getInstance().addActivity(activity);
                 }
                 // Creating MainActivity clears any pending background period, so its first start
                 // cannot trigger the idle navigation. When the switch is off, the consent-gated
                 // startup runs instead.
                 if (activity instanceof MainActivity) {
                     stopTime = -1;
                     if (!SwitchConfig.getInstance().isEnabled()) {
                         AppBootstrap.getInstance().startAfterConsent();
                     }
                 }

                 // Reports page creation, keyed by the local class name, the same key that
                 // onActivityDestroyed uses for its report.
                 if (SwitchConfig.getInstance().isEnabled()) {
                     AdSlotKey.Source2 source = new AdSlotKey.Source2();
                     source.sourceName = activity.getLocalClassName();
                     AdSlotKey adSlotKey = AdSlotKey.ofSource(source);
                     ReportManager2.getInstance().reportPageCreated(adSlotKey);
                 }

             }

             @Override
             public void onActivityStarted(Activity activity) {
                 StringDecoder.decode(new byte[]{}, new byte[]{});
                 String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity.getLocalClassName();
                 // The count is starts minus stops across all activities. Going from 0 to 1 marks
                 // the switch to the foreground.
                 startedCount++;
                 if (startedCount == 1) {
                     SessionManager2.getInstance().onForeground();
                     ActiveTimeReporter.getInstance().pause();
                     //从后台切至前台
                     startTime = System.currentTimeMillis();

                     if (stopTime != -1) {

                         String ignoredMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityIgnored(activity);
                         if (!isActivityIgnored(activity)) {
                             // Multiplying by the long literal gives the product in milliseconds
                             // as a long, so 30 becomes 30000. A negative setting falls back to
                             // the default interval.
                             long mIdleResetIntervalSeconds = SwitchConfig.getInstance().getIdleResetIntervalSeconds() * 1000L;
                             // Worked case: interval 30000, stopped at 100000, started at 140000.
                             // The gap of 40000 exceeds 30000, so navigation happens if reset is
                             // allowed, the switch is on and the splash screen is not showing.
                             long defaultIntervalMillis = mIdleResetIntervalSeconds < 0 ? AppConstants4.DEFAULT_IDLE_RESET_INTERVAL : mIdleResetIntervalSeconds;
                             //后台停留超过间隔时重新导航
                             if ((startTime - stopTime) > defaultIntervalMillis && SwitchConfig.getInstance().isResetAllowed() && SwitchConfig.getInstance().isEnabled() && !SplashScreen.isShowing()) {

                                 StringDecoder.decode(new byte[]{}, new byte[]{});
                                 StringDecoder.decode(new byte[]{}, new byte[]{});
                                 // Navigation is skipped while the task component reports that it
                                 // is busy reporting.
                                 boolean isReporting = ComponentManager.Companion.getInstance().getTaskComponent().isReporting();
                                 if (!isReporting) {
                                     // Opens the route from the activity that just started, with
                                     // both transition animations set to 0.
                                     ARouter.getInstance()
                                             .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                             .withTransition(0, 0)
                                             .navigation(activity);
                                 }
                             }
                         }
                         // Cleared so the next foreground switch is checked only after a new
                         // background period has been recorded.
                         stopTime = -1;
                     }

                     // Cancels both tasks queued when the app went to the background, which ends
                     // the self-reposting poll chain.
                     DelayedTaskScheduler.cancelScheduled(noOpTask);
                     DelayedTaskScheduler.removeCallbacks(pollTask);
                     //被过滤的 Activity 不触发刷新
                     if (!isActivityIgnored(activity)) {
                         // Ignored activities neither notify the task component nor refresh.
                         // Otherwise, refreshData's throttle merges rapid repeated switches into
                         // one refresh.
                         ComponentManager.Companion.getInstance().getTaskComponent().onEnterForeground();
                         refreshData();
                     }
                 }
             }

             @Override
             public void onActivityResumed(Activity activity) {
                 StringDecoder.decode(new byte[]{}, new byte[]{});
                 String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity.getLocalClassName();
                 // Every resume is passed on to the stack manager, including activities that were
                 // never added to the stack.
                 ActivityStackManager.getInstance().onActivityResumed(activity);
             }

             @Override
             public void onActivityPaused(Activity activity) {

             }

             @Override
             public void onActivityStopped(Activity activity) {
                 StringDecoder.decode(new byte[]{}, new byte[]{});
                 String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity.getLocalClassName();
                 startedCount--;
                 // A count of 0 means the last started activity has stopped, so the app is now in
                 // the background.
                 if (startedCount == 0) {
                     SessionManager2.getInstance().onBackground();
                     ActiveTimeReporter.getInstance().stop();
                     //从前台切至后台
                     stopTime = System.currentTimeMillis();
                     // Polling is queued only when the stored flag is false, background polling is
                     // not disabled and the stored seconds are positive. For example, 5 seconds
                     // queues noOpTask at 5000 ms and the first poll at 10000 ms.
                     PrefsEditor prefsEditor = PrefsEditor.getInstance(AppHelper.getContext());
                     boolean closeCheckTasks = prefsEditor.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                     int checkInSeconds = prefsEditor.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                     StringDecoder.decode(new byte[]{}, new byte[]{});
                     String checkMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + closeCheckTasks + checkInSeconds;
                     if (!closeCheckTasks && !SwitchConfig.getInstance().isBackgroundPollingDisabled() && checkInSeconds > 0) {
                         DelayedTaskScheduler.scheduleDelayed(noOpTask, checkInSeconds*1000);
                         DelayedTaskScheduler.postDelayed(pollTask, 10 * 1000);
                     }
                     // Always called on this switch, before the throttled exit report, which may
                     // also call onEnterBackground.
                     ComponentManager.Companion.getInstance().getTaskComponent().onExitForeground();

                     //上报退出
                     reportActivityExit();
                 }
             }

             @Override
             public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

             }

             @Override
             public void onActivityDestroyed(Activity activity) {
                 StringDecoder.decode(new byte[]{}, new byte[]{});
                 String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                         + activity.getLocalClassName();

                 //从栈中移除
                 ActivityStackManager.getInstance().removeActivity(activity);


                 // Mirrors the creation report. It goes out only if the switch is on at destroy
                 // time, whatever it was at creation.
                 if (SwitchConfig.getInstance().isEnabled()) {
                     AdSlotKey.Source2 source = new AdSlotKey.Source2();
                     source.sourceName = activity.getLocalClassName();
                     AdSlotKey adSlotKey = AdSlotKey.ofSource(source);
                     ReportManager2.getInstance().reportPageDestroyed(adSlotKey);
                 }


             }
         });
     }




    /**
     * 获取 Activity 是否需要过滤
     */
    private boolean isActivityIgnored(Activity activity) {
        // The check is an exact match on the local class name, so a subclass or a renamed activity
        // will not match.
        if (ignoredActivities.contains(activity.getLocalClassName()))
            return true;
        // For class names containing the keyword, the decision is made by reflection: a static
        // method that takes an Activity is called on the helper class. Any failure, such as a
        // missing class or method, an exception from the call, or a null result when unboxing, is
        // caught and counts as not ignored.
        if (activity.getClass().getName().contains(AppConstants4.FILTER_CLASS_KEYWORD)) {
            try {
                Class<?> clazz = Class.forName(AppConstants4.FILTER_HELPER_CLASS);
                Method ignoreActivity = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) ignoreActivity.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }
}
