/*
 * Sends a tracking event when an activity starts after the app has been away longer than a session
 * timeout. onActivityPaused stamps the current time into the shared SessionTimer, and
 * onActivityStarted compares the time since that stamp with the timer's timeout. Only when the
 * timeout is exceeded does it store a first-start date if none exists, clear a stored flag, and
 * track an event. That event carries the activity class name and whether this instance already
 * sent an event. The other lifecycle callbacks do no work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLaunchTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts false and is set true after the first tracked event, so the first event reports false
     * and every later one from this tracker reports true.
     */
    private boolean eventSent = false;
    private PrefStore prefStore = new PrefStore();
    private FlagStore flagStore = new FlagStore();
    private SessionTimer sessionTimer = new SessionTimer();

    private boolean isSessionExpired() {
        long started = System.currentTimeMillis();
        // The current time is floored at a fixed constant before the stored timestamp is
        // subtracted, and the absolute value is taken, so a stamp in the future also counts. With
        // a 30000 ms timeout, a pause stamped at T and a start at T+45000 gives 45000 > 30000 and
        // counts as expired, while a start at T+20000 does not.
        boolean action = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getTimestamp()) > sessionTimer.getTimeoutMillis();
        
        AppLogger2.debug(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return action;
    }

    private static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private void ensureInstallId() {
        long started = System.currentTimeMillis();
        // Writes the formatted current time only when no first-start date is stored yet, so the
        // earliest recorded value is kept through later sessions.
        if (TextUtils.isEmpty(prefStore.getFirstStartDate())) {
            prefStore.setFirstStartDate(KeyFactory.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long started = System.currentTimeMillis();
        
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long started = System.currentTimeMillis();
        
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        long started = System.currentTimeMillis();
        
        // Record pause timestamp for session timeout detection
        sessionTimer.setTimestamp(System.currentTimeMillis());
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        long started = System.currentTimeMillis();
        
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long started = System.currentTimeMillis();
        
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        long started = System.currentTimeMillis();
        
        try {
            // Only track when the session has expired
            if (this.isSessionExpired()) {
                ensureInstallId();
                // The flag is written only when it is set, so a flag that is already cleared is
                // not written again.
                if (flagStore.isFlagged()) {
                    flagStore.setFlagged(false);
                }
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.eventSent);
                // The class-name entry sits in its own try, so a failure there drops only that key
                // and the event is still tracked.
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                    // the activity name is optional
                }

                EventTracker4.getInstance().trackWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                // Set only after trackWithParams returns; a JSONException from the first put skips
                // both the tracking call and this update.
                this.eventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        long started = System.currentTimeMillis();
        
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139293L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }
}
