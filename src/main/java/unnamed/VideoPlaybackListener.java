/*
 * Callbacks for video ready, start, completion, and an error with code and message.
 */
package unnamed;

/**
 * 视频播放事件
 */
public interface VideoPlaybackListener {
    void onVideoReady();

    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int what, String msg);
}
