/*
 * Narrows VideoPlaybackListener into an ad-loader type by redeclaring its four playback callbacks
 * unchanged.
 */
package unnamed;

public interface AdLoader3 extends VideoPlaybackListener {

    @Override
    void onVideoReady();

    @Override
    void onVideoComplete();

    @Override
    void onVideoStart();

    @Override
    void onVideoError(int what, String msg);
}
