/*
 * Stores one process-wide int; volatile makes each write visible to other threads.
 */
package unnamed;

/**
 * Records the state the privacy policy request has reached.
 */
public class StateRecorder {
    private static volatile int state;

    public static void setState(int value) {
        state = value;
    }
}
