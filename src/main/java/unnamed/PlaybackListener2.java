package unnamed;

public interface PlaybackListener2 {

    /**
     * 播放事件
     */
    void onStarted();

    /**
     * 准备完成
     */
    void onPrepared();

    /**
     * 播放状态改变
     *
     * @param playWhenReady 是否在就绪时播放
     * @param isPlaying     是否播放
     * @param position      当前位置
     * @param duration      总时长
     */
    void onStateChanged(boolean playWhenReady, boolean isPlaying, long position, long duration);

    void onEnded();

    void onError(int error, String msg);
}
