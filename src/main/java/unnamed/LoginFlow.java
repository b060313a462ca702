/*
 * Runs the login and real-name verification dialogs of an anti-addiction flow and passes user
 * actions between them. The constructor fixes the main dialog once: a LoginDialog wired to local
 * callbacks when SessionManager reports a restricted session, otherwise a dialog built by
 * LoginStepHelper. Account login goes through LoginRequester; on success the token, device id,
 * play limit and adult flag are written to the shared UsageTracker, and the LoginStateCallback
 * stored by onDownloadFinished or onDownloadQueued is told the result. Registration input is
 * checked locally and then sent to AgeVerifier; on success a restricted session logs in again
 * through onFileReady, while an unrestricted one reopens the main dialog. The public static
 * dispatch methods each forward to one private instance method on the LoginFlow passed in.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

public class LoginFlow implements LoginStepHelper.LoginStepListener, TouristModeDialog.TouristListener, RegisterDialog.RegisterListener, TouristTimeoutDialog.TouristListener, DialogHost, DownloadCallback {

    /**
     * Assigned once in the constructor and never cleared, so showMainDialog can dereference it
     * from any callback.
     */
    private BaseAntiDialog mainDialog;
    /**
     * Stays null until hideLoading first creates it from DialogProvider with argument 0; later
     * calls reuse the same instance.
     */
    private BaseAntiDialog tipDialog;
    /**
     * Created on the first onFailure call from DialogProvider with argument 1, then reused.
     */
    private BaseAntiDialog limitDialog;
    /**
     * Created on the first createDialog call from DialogProvider with argument 2, then reused and
     * returned.
     */
    private BaseAntiDialog exitDialog;
    /**
     * Holds the TouristModeDialog; showThirdDialog is what shows it.
     */
    private BaseAntiDialog secondaryDialog;
    /**
     * Holds the RegisterDialog; showSecondaryDialog is what shows it.
     */
    private BaseAntiDialog thirdDialog;
    /**
     * Created as a LoadingDialog on the first onComplete call; null before that, which
     * isDialogShowing tolerates.
     */
    private BaseAntiDialog loadingDialog;
    /**
     * Holds the TouristTimeoutDialog that showLoading shows.
     */
    private BaseAntiDialog verifyDialog;

    /**
     * Assigned only in the restricted branch of the constructor and left null otherwise;
     * handleVerifyResult passes it to onFileReady as the AntiAddictionCallback.
     */
    private LoginDialog timingWrapper;
    /**
     * Set by onDownloadFinished and onDownloadQueued; every use checks it for null, so events that
     * arrive before either call simply skip the notification.
     */
    private LoginStateCallback loginListener;

    private LoginRequester loginRequester;
    private AgeVerifier ageVerifier;

    /**
     * The restriction check runs only here, so the kind of main dialog is fixed for the life of
     * this instance; the three secondary dialogs and both network helpers are created in both
     * branches.
     */
    public LoginFlow() {
        if (SessionManager.getInstance().isRestricted()) {
            // Each dialog event is forwarded: tourist mode opens the TouristModeDialog, close
            // notifies login completion, dismiss notifies logout, the close button reopens the
            // main dialog, and submit starts age verification.
            timingWrapper = LoginDialog.newInstance(new LoginDialog.LoginDialogListener() {
                @Override
                public void onTouristMode() {
                    long startTime = System.currentTimeMillis();
                    showReminderDialog();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void closeDialog() {
                    long startTime = System.currentTimeMillis();
                    notifyLoginSuccess();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void dismissDialog() {
                    long startTime = System.currentTimeMillis();
                    notifyLogout();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCloseClick() {
                    long startTime = System.currentTimeMillis();
                    onDialogDismissed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoginSubmit(LoginCallback2 callback, String name, String idCard) {
                    long startTime = System.currentTimeMillis();
                    // The custom id read from DeviceInfo5 is passed twice, once as deviceId and
                    // once as customId.
                    LoginFlow.dispatchVerifyRequest(LoginFlow.this, callback, name, idCard, DeviceInfo5.getCustomId(Utils.getApp()), DeviceInfo5.getCustomId(Utils.getApp()));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139704L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            mainDialog = timingWrapper;
        } else {
            mainDialog = LoginStepHelper.create(this);
        }

        // Created eagerly, unlike the tip, limit, exit and loading dialogs, so isPaused can query
        // them at any time.
        secondaryDialog = TouristModeDialog.newInstance(this);
        thirdDialog = RegisterDialog.newInstance(this);
        verifyDialog = TouristTimeoutDialog.create(this);

        loginRequester = new LoginRequester();
        ageVerifier = new AgeVerifier();
    }

    /**
     * Registers this flow as the UpdateController listener; it is reached after a login whose
     * showDialogAfterSuccess flag is true and from onGoLogin.
     */
    private void registerLoginListener() {
        long startTime = System.currentTimeMillis();
        UpdateController.getInstance().setListener(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When UpdateController reports that play is allowed now, the loading dialog is shown and the
     * callback's onError is skipped; otherwise the callback, if present, receives the message. The
     * listener's onLoginFailed fires in both cases.
     */
    private void handleLoginFailure(AntiAddictionCallback callback, String message) {
        long startTime = System.currentTimeMillis();
        if (UpdateController.getInstance().isAllowedNow()) {
            onComplete();
        } else if (callback != null) {
            callback.onError(message);
        }
        if (loginListener != null) {
            loginListener.onLoginFailed(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here: the caller's callback is told of success first, then the tracker totals
     * are reset before the new session settings are saved, so stale totals are not kept alongside
     * the new token.
     */
    private void applyLoginResult(AntiAddictionCallback callback, String account,
                                  GameAccountLoginResponse response, boolean autoLaunchGame,
                                  boolean showDialogAfterSuccess) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onSuccess();
        }

        UsageTracker.getInstance().resetTotals();

        // The cast narrows the response value to int, so a fractional value such as 1.5 would be
        // stored as 1.
        int remainingMinutes = (int) response.getJuvenilesPlayGameMaxHour();
        UsageTracker.getInstance().saveSettings(
                account,
                response.getToken(),
                response.getDeviceId(),
                remainingMinutes,
                response.getIsAdult()
        );

        // The listener hears onLoginSuccess only when autoLaunchGame is true; for example
        // onDownloadCancelled passes false, so that path saves settings without this notification.
        if (loginListener != null && autoLaunchGame) {
            loginListener.onLoginSuccess(response);
        }

        // With showDialogAfterSuccess true, UpdateController starts reporting to this flow after
        // the settings above are stored.
        if (showDialogAfterSuccess) {
            registerLoginListener();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new LogoutDialog is built on every call; nothing happens until its callback fires.
     */
    private void showDialogThenRun(ActionCallback action) {
        long startTime = System.currentTimeMillis();
        LogoutDialog.newInstance(() -> {
            long startTime1 = System.currentTimeMillis();
            // Tracker data is cleared before the action runs, so the action always sees an emptied
            // UsageTracker.
            UsageTracker.getInstance().clearAll();

            // A null action is allowed and just skips this step.
            if (action != null) {
                action.run();
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1717729139705L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe check, so lazily created dialogs that do not exist yet count as not showing.
     */
    private boolean isDialogShowing(BaseAntiDialog dialog) {
        long startTime = System.currentTimeMillis();
        boolean showing = dialog != null && dialog.isShowing();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    /**
     * Sends the account and credential to LoginRequester; success goes to applyLoginResult with a
     * null AntiAddictionCallback, so only the listener and tracker are affected.
     */
    private void requestLogin(String account, String credential, boolean autoLaunchGame, boolean showDialogAfterSuccess) {
        long startTime = System.currentTimeMillis();
        loginRequester.login(account, credential, new ResultCallback3() {
            // Not an interface override; it is reached only through the cast in onSuccess below.
            public void onLoginResponse(GameAccountLoginResponse response) {
                long startTime1 = System.currentTimeMillis();
                LoginFlow.dispatchLoginSuccess(LoginFlow.this, null, account, response, autoLaunchGame, showDialogAfterSuccess);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String message) {
                long startTime1 = System.currentTimeMillis();
                // The toast uses the application context, so it does not depend on any dialog
                // still being attached.
                Toast.makeText(AppCore.getApplication(), message, Toast.LENGTH_LONG).show();
                // On failure the main dialog is shown again and the tracker is cleared, so the
                // next attempt starts without stored credentials.
                dismissMainDialog(LoginFlow.this);

                UsageTracker.getInstance().clearAll();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime1 = System.currentTimeMillis();
                // The cast expects LoginRequester to deliver a GameAccountLoginResponse; any other
                // object type would throw ClassCastException here.
                onLoginResponse((GameAccountLoginResponse) o);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the name and ID number with both ids to AgeVerifier; failure goes to
     * notifyVerifyFailure and success goes to handleVerifyResult, both with the same
     * LoginCallback2.
     */
    private void requestVerification(LoginCallback2 callback, String name, String idCard, String deviceId, String customId) {
        long startTime = System.currentTimeMillis();
        ageVerifier.postJson(deviceId, customId, name, idCard, new ResultCallback3<Object>() {
            @Override
            public void onFail(String message) {
                long startTime1 = System.currentTimeMillis();
                AppLogger2.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                LoginFlow.dispatchVerifyFailure(LoginFlow.this, callback, message);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139704L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime1 = System.currentTimeMillis();
                AppLogger2.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + o
                );
                dispatchAuthResult(LoginFlow.this, callback);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139704L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener's onDismissed fires before the branch. A restricted session logs in again
     * through onFileReady, using the LoginDialog as callback and the custom id as both account and
     * credential. An unrestricted session tells the callback of success, closes its dialog, and
     * then shows the main dialog.
     */
    private void handleVerifyResult(LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onDismissed();
        }

        if (SessionManager.getInstance().isRestricted()) {
            onFileReady(timingWrapper, DeviceInfo5.getCustomId(Utils.getApp()), DeviceInfo5.getCustomId(Utils.getApp()));
        } else {
            if (callback != null) {
                callback.onRegisterSuccess();
                callback.dismissDialog();
            }
            showMainDialog();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback means the failure message is dropped without being shown.
     */
    private void notifyVerifyFailure(LoginCallback2 callback, String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.showError(message);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to showMainDialog on the given instance; requestLogin's failure path uses it to
     * show the main dialog again.
     */
    public static void dismissMainDialog(LoginFlow loginFlow) {
        long startTime = System.currentTimeMillis();
        loginFlow.showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards all five arguments unchanged to applyLoginResult on the given instance.
     */
    public static void dispatchLoginSuccess(LoginFlow loginFlow, AntiAddictionCallback callback, String account, GameAccountLoginResponse response, boolean autoLaunchGame, boolean showDialogAfterSuccess) {
        long startTime = System.currentTimeMillis();
        loginFlow.applyLoginResult(callback, account, response, autoLaunchGame, showDialogAfterSuccess);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to handleLoginFailure on the given instance.
     */
    public static void dispatchLoginFailure(LoginFlow loginFlow, AntiAddictionCallback callback, String message) {
        long startTime = System.currentTimeMillis();
        loginFlow.handleLoginFailure(callback, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to requestVerification; the main LoginDialog's submit handler enters verification
     * through here.
     */
    public static void dispatchVerifyRequest(LoginFlow loginFlow, LoginCallback2 callback, String name, String idCard, String deviceId, String customId) {
        long startTime = System.currentTimeMillis();
        loginFlow.requestVerification(callback, name, idCard, deviceId, customId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to notifyVerifyFailure on the given instance.
     */
    public static void dispatchVerifyFailure(LoginFlow loginFlow, LoginCallback2 callback, String message) {
        long startTime = System.currentTimeMillis();
        loginFlow.notifyVerifyFailure(callback, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to handleVerifyResult after a successful age verification.
     */
    public static void dispatchAuthResult(LoginFlow loginFlow, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        loginFlow.handleVerifyResult(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showMainDialog() {
        long startTime = System.currentTimeMillis();
        mainDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows thirdDialog, the RegisterDialog built in the constructor.
     */
    private void showSecondaryDialog() {
        long startTime = System.currentTimeMillis();
        thirdDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows secondaryDialog, the TouristModeDialog built in the constructor.
     */
    private void showThirdDialog() {
        long startTime = System.currentTimeMillis();
        secondaryDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in this order: any empty field, then a custom id that differs from its
     * confirmation (for example "abc" against "abd"), then the ID card validator, then the
     * idCardErrorText flag. Only input that passes all four reaches age verification. The callback
     * is dereferenced without a null check, so it must be non-null.
     */
    @Override
    public void onRegister(LoginCallback2 callback, String name, String idCard, String deviceId, String customId, String confirmCustomId, boolean idCardErrorText) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(customId) || TextUtils.isEmpty(confirmCustomId)) {
            callback.showRegisterError();
        } else if (!customId.equals(confirmCustomId)) {
            callback.showRegisterError();
        } else {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            // If validateIdCard throws ParseException, the value set just above is kept and tested
            // by the check below.
            try {
                // Call the validation method and store the result
                errorMessage = IdCardValidator.validateIdCard(idCard);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A non-empty validator message is shown and the method returns early, so verification
            // is not requested.
            if (!TextUtils.isEmpty(errorMessage)) {
                callback.showMessage(errorMessage);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139705L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // When the flag is false, the privacy error is shown instead and no request is sent.
            if (idCardErrorText) {
                // Proceed to age verification
                requestVerification(callback, name, idCard, deviceId, customId);
            } else {
                callback.showPrivacyError();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the TouristTimeoutDialog held in verifyDialog.
     */
    @Override
    public void showLoading() {
        long startTime = System.currentTimeMillis();
        verifyDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates tipDialog on the first call and shows it on every call.
     */
    @Override
    public void hideLoading() {
        long startTime = System.currentTimeMillis();
        if (tipDialog == null) {
            tipDialog = DialogProvider.create(0);
        }
        tipDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through showThirdDialog, which shows the TouristModeDialog.
     */
    @Override
    public void showReminderDialog() {
        long startTime = System.currentTimeMillis();
        showThirdDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through showSecondaryDialog, which shows the RegisterDialog.
     */
    @Override
    public void onSecondaryRequested() {
        long startTime = System.currentTimeMillis();
        showSecondaryDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates limitDialog on the first call and shows the same instance on every call.
     */
    @Override
    public void onFailure() {
        long startTime = System.currentTimeMillis();
        if (limitDialog == null) {
            limitDialog = DialogProvider.create(1);
        }
        limitDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the exit dialog and returns it; repeated calls return the same instance each time.
     */
    @Override
    public BaseAntiDialog createDialog() {
        long startTime = System.currentTimeMillis();
        if (exitDialog == null) {
            exitDialog = DialogProvider.create(2);
        }

        exitDialog.show();
        BaseAntiDialog dialog = exitDialog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    /**
     * The array lists all eight dialog fields, including any that are still null, which
     * isDialogShowing treats as not showing.
     */
    @Override
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        BaseAntiDialog[] dialogs = {
                mainDialog,
                thirdDialog,
                secondaryDialog,
                verifyDialog,
                loadingDialog,
                tipDialog,
                limitDialog,
                exitDialog};
        boolean isShowing = false;
        for (BaseAntiDialog dialog : dialogs) {
            // The short-circuit OR stops querying dialogs once one is found showing; the result is
            // true if any one is visible.
            isShowing = isShowing || isDialogShowing(dialog);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isShowing;
    }

    /**
     * Reached from handleLoginFailure when UpdateController allows play; the LoadingDialog is
     * created once and reused.
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks SessionManager for its exit object and calls exit on it; if none is set, nothing
     * happens.
     */
    @Override
    public void onExit() {
        long startTime = System.currentTimeMillis();
        SdkConfigModel activity =  SessionManager.getInstance().getExitCallback();
        if (activity != null) {
            activity.exit();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the listener first so the login result below can reach it, then logs in with the
     * tracker's status as account and its subtitle as credential.
     */
    @Override
    public void onDownloadFinished(boolean showDialogAfterSuccess, boolean autoLaunchGame, LoginStateCallback listener) {
        long startTime = System.currentTimeMillis();
        loginListener = listener;

        UsageTracker tracker = UsageTracker.getInstance();
        String credential = tracker.getSubtitle();

        requestLogin(tracker.getStatus(), credential, autoLaunchGame, showDialogAfterSuccess);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses LoginRequester.verify instead of login; success always passes true for both flags, so
     * the listener is notified and UpdateController is registered, while failure goes to
     * handleLoginFailure.
     */
    @Override
    public void onFileReady(AntiAddictionCallback callback, String account, String credential) {
        long startTime = System.currentTimeMillis();
        loginRequester.verify(account, credential, new ResultCallback3() {
            public void onLoginResponse(GameAccountLoginResponse response) {
                long startTime1 = System.currentTimeMillis();
                dispatchLoginSuccess(LoginFlow.this, callback, account, response, true, true);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String message) {
                long startTime1 = System.currentTimeMillis();
                dispatchLoginFailure(LoginFlow.this, callback, message);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime1 = System.currentTimeMillis();
                // Same cast as in requestLogin: a response of any other type throws
                // ClassCastException.
                onLoginResponse((GameAccountLoginResponse) o);
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1717729139705L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments the tracker's count before notifying the listener and registering with
     * UpdateController.
     */
    @Override
    public void onGoLogin() {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        UsageTracker.getInstance().incrementCount();
        if (loginListener != null) {
            loginListener.onGoLogin();
        }
        registerLoginListener();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning from the RegisterDialog reopens the main dialog.
     */
    @Override
    public void onRegister() {
        long startTime = System.currentTimeMillis();
        showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancelling exit reopens the main dialog.
     */
    @Override
    public void onExitCancel() {
        long startTime = System.currentTimeMillis();
        showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Going back to login reopens the main dialog.
     */
    @Override
    public void onBackToLogin() {
        long startTime = System.currentTimeMillis();
        showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-adult gets onDismiss, an adult with an empty account or credential gets onCancel, and
     * only an adult with both values logs in through onFileReady. The callback must be non-null
     * for the first two branches.
     */
    @Override
    public void checkLoginState(AntiAddictionCallback callback, String account, String credential, boolean isAdult) {
        long startTime = System.currentTimeMillis();
        if (!isAdult) {
            callback.onDismiss();
        } else if (TextUtils.isEmpty(account) || TextUtils.isEmpty(credential)) {
            callback.onCancel();
        } else {
            onFileReady(callback, account, credential);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends onLoginComplete to the stored listener if one exists.
     */
    @Override
    public void notifyLoginSuccess() {
        long startTime = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onLoginComplete();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends onLogout to the stored listener if one exists.
     */
    @Override
    public void notifyLogout() {
        long startTime = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onLogout();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the listener and shows the main dialog without sending any login request.
     */
    @Override
    public void onDownloadQueued(LoginStateCallback listener) {
        long startTime = System.currentTimeMillis();
        loginListener = listener;
        showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the stored-credential login with showDialogAfterSuccess true and autoLaunchGame false,
     * so settings are saved and UpdateController is registered, but onLoginSuccess is not sent.
     */
    @Override
    public void onDownloadCancelled(LoginStateCallback listener) {
        long startTime = System.currentTimeMillis();
        onDownloadFinished(true, false, listener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows a LogoutDialog; the tracker is cleared and the action runs only after that dialog's
     * callback fires.
     */
    @Override
    public void onDownloadError(ActionCallback action) {
        long startTime = System.currentTimeMillis();
        showDialogThenRun(action);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reopens the main dialog; the restricted LoginDialog's close button comes through here.
     */
    @Override
    public void onDialogDismissed() {
        long startTime = System.currentTimeMillis();
        showMainDialog();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139705L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
