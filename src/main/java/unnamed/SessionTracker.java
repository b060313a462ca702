/*
 * Tracks how long the app stays in use after a target activity and how many times that activity
 * opens each day, and sends both to AdAnalytics. The caller feeds activity lifecycle events: the
 * first resume of the target activity creates a PeriodicTimer whose TickTask fires after one
 * minute and then every three minutes. Each tick submits a ReportTask with the current elapsed
 * time and daily count, saves the count and its day of year through PrefsStore, then posts
 * tickRunnable to the main thread to restart the timing. sessionStartMillis and pendingReset are
 * shared by the callbacks and the tick: a value of 0 means no session is running, and a mode-0
 * pause sets pendingReset so that the next reset leaves it at 0.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks a target activity's on-screen time and daily open count, then forwards
 * summaries to AdAnalytics on a fixed cadence.
 */
public class SessionTracker {

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String STORE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String STORE_NAME = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Parts of simple class names whose resume or mode-0 pause is left out of session timing.
     */
    public static final String[] IGNORED_NAME_PARTS = new String[0];
    /**
     * First tick fires 60,000 ms after the timer starts.
     */
    private static final int INITIAL_DELAY_MS = 60 * 1000;
    /**
     * Later ticks come every 180,000 ms, so each report covers about one period.
     */
    private static final int PERIOD_MS = 3 * 60 * 1000;

    /**
     * Compared with the canonical class name, while the ignore list is checked against simple
     * names.
     */
    private final String targetActivityName;
    private final Runnable tickRunnable;
    /**
     * Created in loadDailyState from the constructor, so it exists before any save.
     */
    private PrefsStore store;
    /**
     * Opens of the target activity on the day held in dayOfYear.
     */
    private int dailyCount;
    private int dayOfYear;
    /**
     * 0 means no session is running; onActivityResumed starts a new one only in that state.
     */
    private long sessionStartMillis;
    /**
     * Last computed session length, reported on flush and logged in seconds.
     */
    private long elapsedMillis;
    /**
     * Null until the target activity first resumes; isTimerRunning returns false and pauses are
     * ignored before then.
     */
    private PeriodicTimer timer;
    /**
     * Set by a mode-0 pause and used once by the next resetSessionTiming.
     */
    private boolean pendingReset;

    /**
     * Records the target activity name used to filter reported activities.
     */
    public SessionTracker(String targetName) {
        this.targetActivityName = targetName;
        // Posted to the main thread after every flush; it runs the timing reset.
        this.tickRunnable = () -> onTimerTick();
        this.sessionStartMillis = 0;
        this.elapsedMillis = 0;
        this.pendingReset = false;
        // Reads the stored counters right away, so the first flush or open builds on today's
        // value.
        loadDailyState();
    }

    /**
     * Checks whether the provided activity matches the tracked target.
     */
    private boolean isTargetActivity(Activity activity) {
        long _s = System.currentTimeMillis();
        // Uses the package-qualified name, so targetName must be given in that form.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true when the activity name matches an ignored keyword list entry.
     */
    private boolean matchesIgnoredName(String name) {
        long _s = System.currentTimeMillis();
        // Returns true at the first entry contained in the name, and false when no entry matches,
        // including when the list has no entries.
        for (String part : IGNORED_NAME_PARTS) {
            if (name.contains(part)) {
                long _e = System.currentTimeMillis() - _s;
                if (_e > 1717729138906L) {
                    System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Restarts session timing, or clears it when a reset is pending.
     */
    private void resetSessionTiming() {
        long _s = System.currentTimeMillis();
        // After a mode-0 pause the start is cleared, so the next onActivityResumed begins a new
        // session and resumes the timer. Otherwise timing restarts now: a tick at time T while in
        // the foreground makes the next report count from T.
        if (pendingReset) {
            pendingReset = false;
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        // Cleared so a log before the next computeElapsed doesn't show the last period.
        elapsedMillis = 0;
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flushes the in-progress session to the analytics pipeline.
     */
    private void recordSession() {
        long _s = System.currentTimeMillis();
        // Elapsed time is computed before the count is updated and saved, and both go into the
        // report in that state.
        elapsedMillis = computeElapsed();
        // false: a flush never counts as an open, but on a new day it still resets the count to 1.
        updateDailyCount(false);
        saveDailyState();
        AdAnalytics.submit(new ReportTask(elapsedMillis, dailyCount));
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the tracking timer has been created.
     */
    private boolean isTimerRunning() {
        long _s = System.currentTimeMillis();
        boolean result = timer != null;
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tick runnable posted after each flush.
     */
    public static java.lang.Runnable getTickRunnable(SessionTracker tracker) {
        long _s = System.currentTimeMillis();
        java.lang.Runnable result = tracker.tickRunnable;
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138908L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes the elapsed milliseconds for the current session.
     */
    private long computeElapsed() {
        long _s = System.currentTimeMillis();
        // Measured from sessionStartMillis, so it is a session length only while that field is
        // set.
        long result = System.currentTimeMillis() - sessionStartMillis;
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138907L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Flushes pending session data immediately.
     */
    public static void flushSession(SessionTracker tracker) {
        long _s = System.currentTimeMillis();
        tracker.recordSession();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138907L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the persisted per-day counters.
     */
    private void loadDailyState() {
        long _s = System.currentTimeMillis();
        store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored day other than today resets the count in memory; the reset reaches storage only
        // at the next save.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138905L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists daily counters to prefs.
     */
    private void saveDailyState() {
        long _s = System.currentTimeMillis();
        store.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        store.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the daily open counter, optionally incrementing.
     */
    private void updateDailyCount(boolean increment) {
        long _s = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Same day: the count grows only when asked. New day: it starts at 1 either way. With
        // stored day 40 and today 41, a flush gives 1.
        if (dayOfYear == today) {
            if (increment) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138905L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the elapsed session time in seconds.
     */
    private int getElapsedSeconds() {
        long _s = System.currentTimeMillis();
        // Integer division truncates: 2,999 ms reports as 2 seconds.
        int result = (int) (elapsedMillis / 1000);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138907L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs the timer tick and restarts session timing.
     */
    private void onTimerTick() {
        long _s = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSessionTiming();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138907L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the elapsed time when an activity is paused; in mode 0 also pauses the timer.
     */
    public void onActivityPaused(Activity activity, int mode) {
        long _s = System.currentTimeMillis();
        // Nothing is tracked until the target activity has created the timer.
        if (!isTimerRunning()) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1717729138906L) {
                System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Elapsed time is updated on every pause, whatever the mode.
        elapsedMillis = computeElapsed();
        // Mode 0 pauses tracking unless the activity's simple name is ignored: pendingReset makes
        // the next reset clear the start, and the timer stops ticking.
        if (mode == 0) {
            if (matchesIgnoredName(activity.getClass().getSimpleName())) {
                AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long _e = System.currentTimeMillis() - _s;
                if (_e > 1717729138906L) {
                    System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingReset = true;
            timer.pause();
        }
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments the daily counter when the target activity opens.
     */
    public void onTargetActivityOpened(Activity activity) {
        long _s = System.currentTimeMillis();
        // Only the target activity's opens are counted and saved; other activities return at once.
        if (!isTargetActivity(activity)) {
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1717729138905L) {
                System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveDailyState();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138905L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts tracking on the target activity and resumes session timing on later resumes.
     */
    public void onActivityResumed(Activity activity, int mode) {
        long _s = System.currentTimeMillis();
        // The timer is created once, on the first resume of the target activity; resumes of other
        // activities before that do nothing.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTimer();
            TickTask task = new TickTask();
            timer.schedule(task, INITIAL_DELAY_MS, PERIOD_MS);
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerRunning()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A running session only refreshes the elapsed time. With no session, a new one starts
            // from now and the paused timer is resumed, unless the activity's name is ignored.
            if (sessionStartMillis != 0) {
                elapsedMillis = computeElapsed();
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String currentActivityName = activity.getClass().getSimpleName();
                if (matchesIgnoredName(currentActivityName)) {
                    AppLogger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentActivityName);
                    long _e = System.currentTimeMillis() - _s;
                    if (_e > 1717729138906L) {
                        System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                sessionStartMillis = System.currentTimeMillis();
                // The timer is read into a local before the null check and resume.
                PeriodicTimer timerRef = timer;
                if (timerRef != null) {
                    timerRef.resume();
                }
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1717729138906L) {
            System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the PeriodicTimer schedule; its private constructor leaves only this tracker to
     * create it.
     */
    public class TickTask implements java.lang.Runnable {

        private TickTask() {}

        /**
         * Flushes session data and schedules a UI tick callback.
         */
        @Override
        public void run() {
            long _s = System.currentTimeMillis();
            // The flush runs on the thread the timer calls run on; the reset is posted to the main
            // thread afterward, so it always follows the values this flush reported.
            flushSession(SessionTracker.this);
            ThreadUtils3.postToMainThread(getTickRunnable(SessionTracker.this));
            long _e = System.currentTimeMillis() - _s;
            if (_e > 1717729138903L) {
                System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
