/*
 * Groups listener contracts for a countdown timer's tick, start, end and reset events and for an
 * integer speed value.
 */
package unnamed;

public interface Callbacks {
    public interface TimerListener {
        void onTick(long millisUntilFinished);
        void end(long currentTimerOffset);
        void start(long currentTimerOffset);
        void reset();
    }
    public interface SpeedListener {
        void onSpeedChanged(int speed);
        int getSpeed();
    }
}
