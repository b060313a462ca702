/*
 * Holds one process-wide session object that tracks the latest activity, a login helper and
 * several flags, and answers login questions by asking UsageTracker. getInstance builds that
 * single manager lazily with double-checked locking and sets exitTask as the exit callback before
 * publishing it. initialize must be given the Application before getCurrentActivity can return
 * anything, because only the lifecycle callbacks it registers fill currentActivity. login and
 * addListener both create a LoginFlow helper on first use and pass callbacks into it, so getHelper
 * returns null until one of them has run. Each method times its own body and prints the elapsed
 * value only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

/**
 * Keeps the login state, the exit callback and the current activity.
 */
public class SessionManager implements SessionContract, ActivityProvider {
    /**
     * Volatile so a thread that skips the synchronized block in getInstance sees a fully built
     * manager, not one still being set up.
     */
    private static volatile SessionContract instance;
    private static final String EMPTY = "";

    /**
     * Last activity reported as created, started or resumed; pausing, stopping or destroying does
     * not clear it, so it can refer to an activity that is no longer in front.
     */
    private Activity currentActivity;
    /**
     * Null until login or addListener creates a LoginFlow here; getHelper and getHelperOf return
     * null before that.
     */
    private DownloadCallback helper;
    /**
     * Holds exitTask after getInstance runs, and whatever setExitCallback stores later.
     */
    private SdkConfigModel exitCallback;

    /**
     * Default exit action installed by getInstance: it logs a message and then ends the app
     * through AppUtils.exitApp, so the code after that call may never run.
     */
    private final SdkConfigModel exitTask = () -> {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(tag, message);
        AppUtils.exitApp();
        // Every method measures its own body this way and prints only past a fixed threshold; the
        // check never changes what the method returns.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * Starting values: autoLogin and featureEnabled are true, restricted and accountCheck are
     * false, and each changes only through its setter.
     */
    private boolean autoLogin = true;
    private boolean featureEnabled = true;
    private boolean restricted = false;
    private boolean accountCheck = false;

    /**
     * Private so getInstance is the only place a manager is built.
     */
    private SessionManager() {
    }

    /**
     * Static writer used by the lifecycle callbacks in initialize; it returns the activity it
     * stored, unchanged.
     */
    public static Activity setCurrentActivity(SessionManager sessionManager, Activity activity) {
        long startTime = System.currentTimeMillis();
        sessionManager.currentActivity = activity;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * The first null check skips the lock once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from each building a manager.
     */
    public static SessionContract getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    SessionManager manager = new SessionManager();
                    // The exit callback is set before the manager is stored in instance, so no
                    // caller gets a manager without it.
                    manager.setExitCallback(manager.exitTask);
                    instance = manager;
                }
            }
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Counts as logged in only when getLoginStatus gives 2, which happens only when
        // UsageTracker is configured; status 1 does not count.
        boolean isLoggedIn = getLoginStatus() == 2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoggedIn;
    }

    /**
     * Static reader for helper, used by the anonymous callback in login; by then login has already
     * created the helper, so it is not null there.
     */
    public static DownloadCallback getHelperOf(SessionManager sessionManager) {
        long startTime = System.currentTimeMillis();
        DownloadCallback result = sessionManager.helper;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Stays null unless logged in; with login status 1 or 0 the method returns null.
        String result = null;
        if (isLoggedIn()) {
            // The token is UsageTracker's title.
            result = UsageTracker.getInstance().getTitle();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isRestricted() {
        long startTime = System.currentTimeMillis();
        boolean result = restricted;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserName() {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (isLoggedIn()) {
            // Same login gate as getToken, but returns UsageTracker's status string.
            result = UsageTracker.getInstance().getStatus();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        long startTime = System.currentTimeMillis();
        // Only stores the flag; this class never reads it except in isAutoLogin.
        this.autoLogin = autoLogin;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = featureEnabled;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Plain reader for accountCheck; unlike the other readers it does not override a contract
     * method.
     */
    public boolean isAccountChecked() {
        long startTime = System.currentTimeMillis();
        boolean result = accountCheck;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAccountId() {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (isLoggedIn()) {
            // Same login gate as getToken, but returns UsageTracker's subtitle.
            result = UsageTracker.getInstance().getSubtitle();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Call once with the Application at startup: it sets debug mode from AppCore, observes the
     * process lifecycle with AntiHelper's observer and registers the activity callbacks that feed
     * currentActivity. Calling it again registers another set of activity callbacks.
     */
    @Override
    public void initialize(Application application) {
        long startTime = System.currentTimeMillis();
        // Debug mode comes from AppCore.isEnabled and is applied before any callback is
        // registered.
        setDebugMode(AppCore.isEnabled());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AntiHelper.getObserver());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startTime = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                SessionManager.setCurrentActivity(SessionManager.this, activity);

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startTime = System.currentTimeMillis();

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139702L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks UsageTracker in order: configured gives 2, else hasLong gives 1, else 0; the first
     * match wins, so a tracker that is both configured and hasLong gives 2.
     */
    @Override
    public int getLoginStatus() {
        long startTime = System.currentTimeMillis();
        if (UsageTracker.getInstance().isConfigured()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139703L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (UsageTracker.getInstance().hasLong()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139703L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    @Override
    public Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Null until initialize's callbacks have seen an activity.
        Activity currentActivity = this.currentActivity;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentActivity;
    }

    /**
     * Returns true only when UsageTracker is already configured and the callback has gone to
     * helper.onDownloadCancelled; every other path returns false, including paths that pass the
     * callback on for a later login.
     */
    @Override
    public boolean login(final LoginStateCallback callback) {
        long startTime = System.currentTimeMillis();
        // The helper must exist before the isPaused check, so the first call creates a LoginFlow.
        if (helper == null) {
            helper = new LoginFlow();
        }
        // While the helper reports paused, the call logs a warning and returns false without
        // passing the callback anywhere.
        if (helper.isPaused()) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139703L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Not configured: restricted sessions first go through helper.onFileReady with an
        // anti-addiction callback, and all others go straight to helper.onDownloadQueued.
        if (!UsageTracker.getInstance().isConfigured()) {
            // Reads the flag through getInstance rather than this; since the constructor is
            // private and only getInstance calls it, both refer to the same manager.
            if (getInstance().isRestricted()) {
                // Only onError acts; the other four methods just time themselves.
                AntiAddictionCallback antiAddictionCallback = new AntiAddictionCallback() {
                    @Override
                    public void onStart() {
                        long startTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1717729139703L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        long startTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1717729139703L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1717729139703L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDismiss() {
                        long startTime = System.currentTimeMillis();

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1717729139703L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        long startTime = System.currentTimeMillis();
                        // When the error equals one fixed decoded string, the original login
                        // callback is queued on the helper; any other error leaves it unused.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                            SessionManager.getHelperOf(SessionManager.this).onDownloadQueued(callback);
                        }

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1717729139703L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // Both id arguments receive the same DeviceInfo5.getCustomId value for the current
                // app.
                helper.onFileReady(antiAddictionCallback, DeviceInfo5.getCustomId(Utils.getApp()), DeviceInfo5.getCustomId(Utils.getApp()));
            } else {
                helper.onDownloadQueued(callback);
            }


            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139703L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // Already configured: the callback goes to onDownloadCancelled and login reports true.
            helper.onDownloadCancelled(callback);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139703L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }


    @Override
    public void setExitCallback(SdkConfigModel exitCaller) {
        long startTime = System.currentTimeMillis();
        // Replaces exitTask; storing null makes getExitCallback return null.
        this.exitCallback = exitCaller;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public DownloadCallback getHelper() {
        long startTime = System.currentTimeMillis();
        // Null until login or addListener has created the helper.
        DownloadCallback result = helper;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setFeatureEnabled(boolean featureEnabled) {
        long startTime = System.currentTimeMillis();
        // Only stores the flag for isFeatureEnabled.
        this.featureEnabled = featureEnabled;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAccountChecked(boolean accountCheck) {
        long startTime = System.currentTimeMillis();
        // Only stores the flag for isAccountChecked.
        this.accountCheck = accountCheck;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addListener(ActionCallback loginListener) {

        long startTime = System.currentTimeMillis();

        // Creates the helper if needed, so listeners can be added before the first login.
        if (helper == null) {
            helper = new LoginFlow();
        }

        // The listener is handed to helper.onDownloadError and is not kept in this class.
        helper.onDownloadError(loginListener);


        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDebugMode(boolean enable) {
        long startTime = System.currentTimeMillis();

        // Forwards the flag to UpdateController.setEnabled; nothing is stored here, so there is no
        // matching reader.
        UpdateController.setEnabled(enable);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public boolean isAutoLogin() {
        long startTime = System.currentTimeMillis();
        boolean result = autoLogin;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public SdkConfigModel getExitCallback() {
        long startTime = System.currentTimeMillis();
        // Returns exitTask unless setExitCallback has replaced it.
        SdkConfigModel result = exitCallback;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setRestricted(boolean restricted) {
        long startTime = System.currentTimeMillis();
        // login reads this flag to choose the anti-addiction path for users who are not yet
        // configured.
        this.restricted = restricted;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139703L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
