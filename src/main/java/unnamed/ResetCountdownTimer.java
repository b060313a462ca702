/*
 * Runs a countdown of remaining seconds and resets usage when it reaches zero. Each periodic run()
 * calls checkAndStart, which reads the seconds stored by UsageTracker. At zero or below,
 * checkAndStart asks the DialogHost from UpdateController for a dialog; otherwise it dismisses any
 * showing dialog and restarts a one-second CountDownTimer. The timer writes the seconds left back
 * to UsageTracker on ten-second marks and, on finish, clears the count and asks the host for a
 * dialog again. The tick callback and checkAndStart share the remainingMinutes field, which holds
 * seconds rather than minutes.
 */
package unnamed;

import android.os.CountDownTimer;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class ResetCountdownTimer extends PeriodicTask {
    private CountDownTimer countDownTimer;
    /**
     * startCountdown and onTick both store seconds here. checkAndStart compares this value with
     * the stored seconds to choose where the countdown resumes.
     */
    private int remainingMinutes;
    /**
     * Hour of day on the 24-hour clock that both isTriggerHour and millisUntilTriggerHour aim at.
     */
    public static final int TRIGGER_HOUR = 20;
    public static final int END_HOUR = 21;
    /**
     * Last non-null dialog that updateDialog got from the host. While it is showing, checkAndStart
     * dismisses it before restarting the countdown.
     */
    private BaseAntiDialog dialog;

    public ResetCountdownTimer() {
        // Repeat interval handed to PeriodicTask. 300000 is five minutes if the interval is
        // counted in milliseconds.
        setInterval(300000);
    }

    /**
     * True only when hour is 20, the value of TRIGGER_HOUR.
     */
    public static boolean isTriggerHour(int hour) {
        long startTime = System.currentTimeMillis();
        boolean result = hour == TRIGGER_HOUR;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static route into the private performReset. The anonymous timer's onFinish uses it.
     */
    public static void resetFrom(ResetCountdownTimer instance) {
        long startTime = System.currentTimeMillis();
        instance.performReset();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the anonymous timer write the seconds left into the instance field, and returns the
     * same value unchanged.
     */
    public static int setRemaining(ResetCountdownTimer instance, int value) {
        long startTime = System.currentTimeMillis();
        instance.remainingMinutes = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private void showRemainingTime(long remainingTimeMillis) {
        long startTime = System.currentTimeMillis();
        int remainingTime = (int) (remainingTimeMillis / 1000L);
        // Example: 3725000 ms gives 3725 s. That makes hours 1, h 5 (the seconds part, taken
        // modulo 60) and minutes (3725 - 3600 - 5) / 60 = 2. The zero checks give the same zeros
        // the arithmetic would.
        int hours = remainingTime == 0 ? 0 : remainingTime / 3600;
        int h = remainingTime == 0 ? 0 : remainingTime % 60;
        int minutes = (remainingTime - hours * 3600 - h) / 60;

        String remainingTimeText = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), hours, minutes, h);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTimeText);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountdown(int totalSeconds) {
        long startTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Multiplying by 1000L keeps the product in long, so a large second count cannot overflow
        // int.
        final long totalTimeMillis = totalSeconds * 1000L;
        // Seeds the shared field before the first tick, so checkAndStart can compare against it
        // straight away.
        remainingMinutes = totalSeconds;

        // Ticks once per second. The earlier timer was cancelled above, so this field only ever
        // drives one countdown.
        countDownTimer = new CountDownTimer(totalTimeMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Truncates to whole seconds, so 59999 ms left reads as 59.
                int secondsLeft = (int) (millisUntilFinished / 1000L);
                setRemaining(ResetCountdownTimer.this, secondsLeft);
                int minutes = secondsLeft / 60;
                // Both branches give secondsLeft modulo 60, since a zero minute count means fewer
                // than 60 seconds are left.
                int seconds = minutes == 0 ? secondsLeft : secondsLeft % 60;
                // Persists only on ten-second marks: 120 left gives seconds 0 and writes, while
                // 125 gives 5 and skips. This matches the ten-second tolerance in checkAndStart.
                if (seconds % 10 == 0) {
                    String remainingTimeText = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTimeText);
                    UsageTracker.getInstance().setCount(secondsLeft);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reaching zero clears the usage count and asks the host for a dialog through
                // performReset.
                ResetCountdownTimer.resetFrom(ResetCountdownTimer.this);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        countDownTimer.start();
        String startLogMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), startLogMessage);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns milliseconds from now to the next 20:00:00 on the local clock, or 0 at any time
     * during the 20 o'clock hour.
     */
    private long millisUntilTriggerHour() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == TRIGGER_HOUR) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (hour < TRIGGER_HOUR) {
            Calendar target = Calendar.getInstance();
            long now = target.getTimeInMillis();
            // MILLISECOND is left as read from now, so the delay is a whole number of seconds.
            target.set(Calendar.HOUR_OF_DAY, TRIGGER_HOUR);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            // Example: at 18:30:15.500 the target is 20:00:15.500's hour with minute and second
            // zeroed, i.e. 20:00:00.500, giving 5385000 ms.
            long delay = target.getTimeInMillis() - now;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delay;
        } else {
            Calendar target = Calendar.getInstance();
            long now = target.getTimeInMillis();
            // After the 20 o'clock hour the target moves to tomorrow. At 22:10:00 this gives 21 h
            // 50 min, or 78600000 ms.
            target.add(Calendar.DAY_OF_YEAR, 1);
            target.set(Calendar.HOUR_OF_DAY, TRIGGER_HOUR);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            long delay = target.getTimeInMillis() - now;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139716L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delay;
        }
    }

    /**
     * Stops the running countdown, then reschedules the PeriodicTask with the given delay and
     * starts it. After that it logs the delay split into hours, minutes and seconds.
     */
    private void refreshDisplay(long millis) {
        long startTime = System.currentTimeMillis();
        cancelTimer();
        setDelay(millis);
        onStart();
        showRemainingTime(millis);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isWeekendDay(int dayOfWeek) {
        long startTime = System.currentTimeMillis();
        // Friday, Saturday and Sunday count as weekend days. Any other Calendar value gives false.
        boolean result = dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void updateDialog(DialogHost listener) {
        long startTime = System.currentTimeMillis();
        // The listener must be non-null. A null result from createDialog keeps the previously
        // stored dialog.
        BaseAntiDialog newDialog = listener.createDialog();
        if (newDialog != null) {
            this.dialog = newDialog;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void performReset() {
        long startTime = System.currentTimeMillis();
        // Clears the usage count first, then asks the host for a dialog. The returned dialog is
        // not stored in the dialog field.
        UsageTracker.getInstance().resetCount();
        UpdateController.getInstance().getListener().createDialog();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkAndStart() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.DAY_OF_WEEK);

        DialogHost listener = UpdateController.getInstance().getListener();
        // Seconds persisted by the countdown's ten-second writes, or whatever else UsageTracker
        // holds.
        int storedSeconds = UsageTracker.getInstance().getStoredInt();
        // Zero or less means the time is used up. In that case no countdown starts and the host is
        // asked for a dialog.
        if (storedSeconds <= 0) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateDialog(listener);
        } else {
            // Time remains, so a showing dialog is closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Stops the current timer before startCountdown replaces it.
            cancelTimer();
            // Example: stored 600 and running 595 gives 5, so the countdown continues from 595.
            // Stored 600 with remainingMinutes 0 on a fresh instance gives 600 and restarts from
            // the stored value. A difference of 0 uses the stored value, which is then equal
            // anyway.
            int difference = Math.abs(storedSeconds - remainingMinutes);

            // A small drift keeps the value of the running countdown
            if (difference > 0 && difference <= 10) {
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + difference + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
                storedSeconds = remainingMinutes;
            }

            startCountdown(storedSeconds);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on each PeriodicTask run. Every call restarts the countdown from either the stored or
     * the running seconds, so drift between the two is corrected each interval.
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAndStart();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
