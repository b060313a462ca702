/*
 * Single-method callback invoked to end the game session.
 */
package unnamed;

/**
 * Ends the game when the play-time limit or the user asks for it.
 */
public interface SdkConfigModel {
    void exit();
}
