/*
 * Holds remote switches in one process-wide instance. Each field is volatile, so a value written
 * on one thread is seen by readers on others.
 */
package unnamed;

/**
 * Switches of the app shell that the remote config may turn: whether the shell's own flow is on,
 * and after how long in the background the app goes back to its start page.
 */
public final class SwitchConfig {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private volatile boolean enabled;
    /**
     * Starts at -1, so until a value is set readers fall back to the app's default interval.
     */
    private volatile int idleResetIntervalSeconds = -1;
    /**
     * The booleans start false, so the shell flow, resets and the polling opt-out are all off
     * until changed.
     */
    private volatile boolean resetAllowed;
    private volatile boolean backgroundPollingDisabled;

    private SwitchConfig() {
    }

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Seconds in the background before a reset; below zero the app's default applies. */
    public int getIdleResetIntervalSeconds() {
        return idleResetIntervalSeconds;
    }

    public boolean isResetAllowed() {
        return resetAllowed;
    }

    public boolean isBackgroundPollingDisabled() {
        return backgroundPollingDisabled;
    }
}
