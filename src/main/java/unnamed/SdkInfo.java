/*
 * Single-constant enum that carries the numeric platform id, which is 1.
 */
package unnamed;

/** The platform this build of the SDK runs on. */
public enum SdkInfo {
    platform(1);

    public final int platformId;

    SdkInfo(int platformId) {
        this.platformId = platformId;
    }
}
