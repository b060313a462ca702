/*
 * Each run adds the task's interval, converted from milliseconds to whole seconds, to today's
 * tally, and once the tally reaches an hour it asks the dialog host to show its loading view.
 */
package unnamed;

/**
 * Guest play time: every tick adds its seconds to today's guest time; once the guest hour is used up the
 * guest-timeout dialog asks the player to register or leave.
 */
public class SyncTask extends PeriodicTask {
    public static final int GUEST_SECONDS_PER_DAY = 60 * 60;

    @Override
    public void run() {
        // Integer division drops the remainder: a 1500 ms interval adds 1 second per run.
        long usedToday = UsageTracker.getInstance().addDailyAmount(getInterval(this) / 1000);
        if (usedToday >= GUEST_SECONDS_PER_DAY) {
            DialogHost host = UpdateController.getInstance().getListener();
            // With no host registered nothing is shown, and the next run checks again.
            if (host != null) {
                host.showLoading();
            }
        }
    }
}
