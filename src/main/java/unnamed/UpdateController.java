/*
 * Holds one lazily created instance that picks and drives a lifecycle controller for the update
 * flow. setListener stores the dialog host, sends onCreate to any previous controller, then
 * chooses a new one from session state and starts it. resume and pause forward to whichever
 * controller is current and do nothing before the first setListener.
 */
package unnamed;

import java.util.Calendar;

public class UpdateController {
    private static UpdateController instance;
    public static boolean enabled = false;

    private DialogHost listener;
    private LifecycleListener controller;

    private UpdateController() {
    }

    public static void setEnabled(boolean enabled) {
        UpdateController.enabled = enabled;
    }

    public static UpdateController getInstance() {
        if (instance == null) {
            instance = new UpdateController();
        }
        return instance;
    }

    private boolean shouldShow() {
        // True only when the feature is on, the login status is 2 and the usage tracker reports
        // itself configured.
        return SessionManager.getInstance().isFeatureEnabled()
                && SessionManager.getInstance().getLoginStatus() == 2
                && shouldSkip();
    }

    private boolean shouldSkip() {
        boolean inactive = UsageTracker.getInstance().isConfigured();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + inactive);
        return inactive;
    }

    public void resume() {
        if (controller != null) {
            controller.onResume();
        }
    }

    public void setListener(DialogHost listener) {
        this.listener = listener;
        if (controller != null) {
            controller.onCreate();
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SessionManager.getInstance().isFeatureEnabled());
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SessionManager.getInstance().isAutoLogin());
        int status = SessionManager.getInstance().getLoginStatus();
        // When the show conditions hold, ResetCountdownTimer is chosen. Otherwise auto-login with
        // status 1 selects SyncTask, and every other case falls to TimedTask2, so controller is
        // never null at onStart.
        if (shouldShow()) {
            controller = new ResetCountdownTimer();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (SessionManager.getInstance().isAutoLogin() && status == 1) {
                controller = new SyncTask();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                controller = new TimedTask2();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        controller.onStart();
    }

    public DialogHost getListener() {
        return listener;
    }

    public boolean isAllowedNow() {
        // Adds a time-of-day gate: the current hour, 0 to 23, must not be one that
        // ResetCountdownTimer treats as a trigger hour.
        return shouldShow() && !ResetCountdownTimer.isTriggerHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public void pause() {
        if (controller != null) {
            controller.onPause();
        }
    }

}
