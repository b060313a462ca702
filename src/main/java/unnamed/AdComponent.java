package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AdComponent {

    private final AdViewState delegate;

    public AdComponent(AdViewState delegate) {
        this.delegate = delegate;
    }

    /**
     * 设置广告回调
     *
     * @param adController 回调
     */
    public void dispatchEvent(EventCallbacks adController) {
        delegate.setAdController(adController);
    }

    /**
     * 获取广告代理类
     *
     * @return 广告代理类
     */
    public AdViewState getDelegate() {
        return delegate;
    }

    /**
     * 在 activity 中展示广告
     */
    abstract public void showAd(Activity activity, @NonNull AdViewState adContainerView);

    /**
     * 宿主页面进入后台
     */
    abstract public void pause(Activity activity);

    /**
     * 加载广告
     */
    abstract public void load();

    /**
     * 宿主页面回到前台
     */
    abstract public void resume(Activity activity);

    /**
     * 开始请求
     */
    abstract public void start();

    /**
     * 停止请求
     */
    abstract public void stop();

    /**
     * 释放广告
     */
    abstract public void release();

    /**
     * 展示广告
     */
    abstract public void show();

    /**
     * 是否已就绪
     */
    abstract public boolean isReady();

    /**
     * 预加载广告
     */
    abstract public void preload();

    /**
     * 广告信息
     *
     * @return 广告信息
     */
    abstract public AdInfo2 getAdInfo();

}
