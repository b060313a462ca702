/*
 * Tracks whether the user has accepted or revoked the privacy policy, and decides at launch
 * whether to show the consent dialog or let startup go on. The state lives in a lazily created
 * singleton. The constructor loads the revoke flag and policy URL from a PrefsStore, while the
 * agreed flag is kept only in memory. checkPolicy is the launch entry point: from
 * LaunchController's login state, the stored revoke flag, the app config and the ConfigManager
 * account data, it attaches the activity, starts the callback directly, or goes through
 * showPolicyDialog. requestPolicy refreshes the policy URL from the network, and showRevokeDialog
 * can lead to logoutAndExit, which ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
    /**
     * Backing preferences for the revoke flag, policy URL and device ID; created once in the
     * constructor and shared by every method that persists state.
     */
    private PrefsStore store;
    /**
     * Held in memory only, so it starts false in each new process and changes only through
     * setAgreed.
     */
    private boolean agreed = false;
    /**
     * Mirrors the persisted revoke flag. When true, checkPolicy starts the callback without any
     * dialog and isConsentGranted returns false.
     */
    private boolean revoked;
    /**
     * Shared ConfigManager instance, used for the cached user ID, the enabled flag and remote
     * config requests.
     */
    private ConfigManager accountManager = ConfigManager.getInstance();
    /**
     * Loaded from the store, replaced by applyPolicyResponse and used as the request address in
     * requestPolicy.
     */
    private String policyUrl;
    /**
     * Volatile so that a thread seeing a non-null value in getInstance's unlocked read also sees
     * the fields the constructor set.
     */
    private static volatile PrivacyPolicyManager instance = null;
    private String cachedId;  // 缓存的设备 ID

    private PrivacyPolicyManager() {
        // 初始化 PrefsStore 以便存储隐私政策相关的数据
        Application application = AppCore.getApplication();
        // The constructor reads preferences, so the first getInstance call does this storage
        // access on whichever thread makes it.
        store = new PrefsStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Defaults to false when nothing is stored, so a fresh install starts unrevoked.
        this.revoked = this.store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.policyUrl = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the volatile field is read once into a local, and it is read again
     * under the class lock so that racing threads build only one instance. If the constructor
     * throws, the exception is rethrown and instance stays null, so a later call tries again.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        PrivacyPolicyManager result = instance;
        if (result == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    result = instance;
                    if (result == null) {
                        result = new PrivacyPolicyManager();
                        instance = result;
                    }
                } catch (Throwable throwable0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139224L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw throwable0;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static wrapper around the private setRevoked; the anonymous dialog and config callbacks call
     * it with this manager.
     */
    public static void markRevoked(PrivacyPolicyManager manager) {
        long startTime = System.currentTimeMillis();
        manager.setRevoked();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a policy JSON response. optBoolean and optString fall back to false and an empty
     * string for missing keys, so a response without the URL key clears the URL both in memory and
     * in storage. The change dialog appears only when the flag is true. The new URL is persisted
     * after the dialog call, so the next launch's constructor loads it.
     */
    private void applyPolicyResponse(Activity activity, JSONObject callback) {
        long startTime = System.currentTimeMillis();
        boolean policyChanged = callback.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = callback.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String description = callback.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.policyUrl = newUrl;
        if (policyChanged) {
            PrivacyPolicyVChangeDialog.show(activity, description);
        }
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks LaunchController.gate for the login state and makes the decision inside the callback,
     * so the dialog may appear after this method has returned.
     */
    private void showPolicyDialog(Activity activity, ActivityCallback callback) {
        long startTime = System.currentTimeMillis();

        GateCallback loginCheckCallback = new GateCallback() {


            @Override
            public void onStateChanged(boolean isLoggedIn) {
                long startTime = System.currentTimeMillis();
                // A logged-in user skips the dialog and is handed straight to
                // LaunchController.attachActivity.
                if (isLoggedIn) {
                    LaunchController.getInstance().attachActivity(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // State 0 marks the dialog as pending until one of its two actions sets state
                    // 1 or 2.
                    callback.setState(0);

                    // This action persists the revoke flag and clears agreement. Reporting is
                    // enabled, but setAgreed's tracker work runs only if agreed was true before.
                    // It then sets state 1 and starts the callback, so launch continues.
                    Runnable showPolicyDialogCallback = new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();
                            PrivacyPolicyManager.this.markRevoked(PrivacyPolicyManager.this);
                            PrivacyPolicyManager.this.setAgreed(false, true);
                            callback.setState(1);
                            callback.start();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139223L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                    };

                    // This action only sets state 2 and does not call start, so launch is not
                    // continued from here.
                    Runnable showPolicyDialogCallback2 = new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();

                            callback.setState(2);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139223L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    };
                    dialog.show(showPolicyDialogCallback, showPolicyDialogCallback2);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139223L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Apart from its timing check, onReset has no effect.
            @Override
            public void onReset() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139224L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        LaunchController.getInstance().gate(loginCheckCallback);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag and the stored one together, so isRevoked and the next
     * constructor both see true.
     */
    private void setRevoked() {
        long startTime = System.currentTimeMillis();
        this.revoked = true;
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查是否同意了隐私政策
    public boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        boolean value = this.agreed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Returns 0 on every call.
     */
    public int getDefaultStatus() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    // 获取设备 ID，如果没有缓存，则生成并持久化
    public String getDeviceId() {
        // Reads the stored value on every call instead of trusting cachedId. When it is null or
        // empty, a new ID comes from BuyDialogService and is persisted, so later calls and later
        // launches return that same value.
        long startTime = System.currentTimeMillis();
        this.cachedId = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = BuyDialogService.getDeviceId();
            this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.cachedId);
        }
        String result = this.cachedId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 显示撤回同意的对话框
    public void showRevokeDialog(Activity activity) {
        // The first dialog action does nothing beyond timing. The second notifies the configured
        // logout listener and then logs out and ends the process.
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity,
                () -> {
                    long callbackStart = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139224L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // Both the config and its listener are checked for null, so a missing
                        // listener skips straight to the logout.
                        AdConfig config = AppCore.getConfig();
                        if (config != null && config.getLogoutListener() != null) {
                            config.getLogoutListener().onLogout();
                        }
                        PrivacyPolicyManager.this.runLogout(PrivacyPolicyManager.this, activity);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139224L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The branches are tested in order and the first match wins: logged out, then revoked, then
     * black-box required, then a cached user ID, and otherwise a remote config check. Example:
     * with a cached ID, an allowed account and a disabled account manager, the user is revoked and
     * the callback starts with no dialog.
     */
    public void checkPolicy(Activity activity, ActivityCallback callback) {
        long startTime = System.currentTimeMillis();
        if (LaunchController.getInstance().isLoggedOut()) {
            LaunchController.getInstance().attachActivity(activity, callback);
        } else if (this.revoked) {
            callback.start();
        } else if (AppCore.getConfig().isBlackBoxRequired()) {
            showPolicyDialog(activity, callback);
            // The black-box cache time is set only on this path, right after the dialog is
            // requested.
            BlackBoxManager.setCacheTime(2000L);
        } else if (!TextUtils.isEmpty(this.accountManager.getCachedUserId())) {
            // A blocked or restricted account still sees the dialog; only an allowed account whose
            // manager is disabled is auto-revoked.
            if (isAccountAllowed()) {
                if (!this.accountManager.isEnabled()) {
                    setRevoked();
                    callback.start();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139224L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The early return skips only the trailing timing block, since this path has
                    // already started the callback.
                    return;
                } else {
                    showPolicyDialog(activity, callback);
                }
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // Without a cached user ID, the decision waits for an asynchronous config result. An
            // allowed account gets the dialog if the status allows it, and is otherwise revoked
            // and started. An account that is not allowed gets the dialog.
            this.accountManager.requestConfig(new CheckCallback() {
                @Override
                public void onResult(CheckResult2 status) {
                    long startTime = System.currentTimeMillis();
                    if (isAccountAllowed()) {
                        if (status.isAllowed()) {

                            showPolicyDialog(activity, callback);
                        } else {
                            markRevoked(PrivacyPolicyManager.this);
                            callback.start();
                        }
                    } else {

                        showPolicyDialog(activity, callback);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139223L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no config, any account is allowed. Otherwise a cached user ID found in the blocked list
     * returns false, and the result comes from whether the restriction level is 0. Example:
     * blocked list with "a" and cached ID "a" gives false; cached ID "b" with level 2 gives false;
     * level 0 gives true. An empty user ID skips the list check.
     */
    public boolean isAccountAllowed() {
        long startTime = System.currentTimeMillis();
        AdConfig config = AppCore.getConfig();
        if (config != null) {
            if (!(config.getBlockedAccounts() == null || TextUtils.isEmpty(this.accountManager.getCachedUserId()))) {
                for (String userId : config.getBlockedAccounts()) {
                    if (this.accountManager.getCachedUserId().equals(userId)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139224L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean value = config.getRestrictionLevel() == 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only a change from true to false does any work: both event trackers are told consent is off,
     * and, when reporting is requested and the setting is disabled, a config request is made whose
     * result is ignored. Setting true, or setting false again, only stores the value.
     */
    public void setAgreed(boolean agreed, boolean enableReport) {
        long startTime = System.currentTimeMillis();
        boolean oldValue = this.agreed;
        this.agreed = agreed;
        if (oldValue && !agreed) {
            EventTracker4.getInstance().initialize(agreed);
            EventTracker.getInstance(AppCore.getApplication()).flushPendingEvents(agreed);
            if (enableReport && !ConfigManager.getInstance().isSettingEnabled()) {
                ConfigManager.getInstance().requestConfig(new CheckCallback() {
                    @Override
                    public void onResult(CheckResult2 status) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139224L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A revoked user is always refused. For an allowed account the server result decides; for an
     * account that is not allowed, this returns true without looking at the result.
     */
    public boolean isConsentGranted(CheckResult2 result) {
        long startTime = System.currentTimeMillis();
        if (this.revoked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isAccountAllowed()) {
            boolean value = result.isAllowed();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139224L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139224L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * The recorder state is set to 1 before the request is sent. Success goes through
     * applyPolicyResponse, and failure does nothing beyond timing, so policyUrl keeps its old
     * value.
     */
    public void requestPolicy(Activity activity) {
        long startTime = System.currentTimeMillis();
        StateRecorder.setState(1);
        ApiClient3.getSharedInstance().requestJson(this.policyUrl,
                response -> applyPolicyResponse(activity, response),
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139224L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory copy, which matches storage after the constructor and after each
     * setRevoked.
     */
    public boolean isRevoked() {
        long startTime = System.currentTimeMillis();
        boolean value = this.revoked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Static entry point for the private showPolicyDialog, with the same asynchronous login gate.
     */
    public static void showPolicyDialogFor(PrivacyPolicyManager manager, Activity activity, ActivityCallback callback) {
        long startTime = System.currentTimeMillis();
        manager.showPolicyDialog(activity, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper used by the revoke dialog's callback to reach the private logoutAndExit.
     */
    public static void runLogout(PrivacyPolicyManager manager, Activity activity) {
        long startTime = System.currentTimeMillis();
        manager.logoutAndExit(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Writes false and null to two stored keys, shows the logout tip, resets LaunchController's
     * logout state and pending callbacks, and finishes every activity. Only after that does it
     * schedule the exit.
     */
    private void logoutAndExit(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);


        LogoutTipActivity.logoutOperating(activity);
        LaunchController.getInstance().setLoggedOut(false);
        LaunchController.getInstance().flushCallbacks(false);
        ActivityUtils.finishAllActivities();

        //退出进程
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                System.exit(0);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139224L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The exit is posted to the main thread with a 100 ms delay rather than run inline, so the
        // preceding calls return before the process is killed.
        ThreadUtils3.postDelayedOnMainThread(runnable, 100L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
