/*
 * Two-method callback contract without arguments: success or error.
 */
package unnamed;

/**
 * Told whether an animation or image loaded into its view.
 */
public interface ImageCallback {
    void success();

    void error();
}
