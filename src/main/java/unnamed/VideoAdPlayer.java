package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 视频组件
 */
public interface VideoAdPlayer {
    /**
     * 获取播放时长
     * @return 返回视频组件总时长
     */
    long getDuration();

    /**
     * 查看视频是否在播放
     * @return 返回是否在播放
     */
    boolean isPlaying();

    /**
     * 获取视频控件布局配置
     * @return 返回视频控件布局配置
     */
    FrameLayout.LayoutParams getLayoutParams();

    /**
     * 创建视频组件
     * @param context 当前上下文
     * @return 返回视频组件
     */
    View createView(Context context);

    /**
     * 获取当前播放位置
     * @return 当前播放位置
     */
    long getCurrentPosition();

    /**
     * 启动播放
     */
    void start();

    /**
     * 查看视频控件是否准备完成
     * @return 视频控件是否准备完成
     */
    boolean isPrepared();

    /**
     * 恢复播放视频
     */
    void resume();

    /**
     * 暂停播放视频
     */
    void pause();

    /**
     * 停止播放视频
     */
    void stop();
}
