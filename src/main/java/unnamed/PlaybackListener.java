/*
 * Declares two operations for implementers: setting visibility from a boolean, and release.
 */
package unnamed;

public interface PlaybackListener {
    void setVisible(boolean visible);

    void release();
}
