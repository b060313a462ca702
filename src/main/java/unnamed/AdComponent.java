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
     * 绑定activity
     */
    abstract public void bind(Activity activity, @NonNull AdViewState adContainerView);

    /**
     * ad component lifecycle create
     */
    abstract public void onCreate(Activity activity);

    /**
     * ad component lifecycle resume
     */
    abstract public void onResume();

    /**
     * ad component lifecycle attach
     */
    abstract public void onAttach(Activity activity);

    /**
     * ad component lifecycle pause
     */
    abstract public void onPause();

    /**
     * ad component lifecycle stop
     */
    abstract public void onStop();

    /**
     * ad component lifecycle destroy
     */
    abstract public void onDestroy();

    /**
     * ad component lifecycle start
     */
    abstract public void onStart();

    /**
     * 是否开启
     */
    abstract public boolean isEnabled();

    /**
     * 刷新广告
     */
    abstract public void onRefresh();

    /**
     * 创建广告布局
     *
     * @return 广告布局
     */
    abstract public AdInfo2 createView();

    // The members the host components (AdController, AdBridgeHandler, AdLoader2) call

    abstract public void showAd(Activity activity, @NonNull AdViewState adContainerView);

    abstract public void pause(Activity activity);

    abstract public void load();

    abstract public void resume(Activity activity);

    abstract public void start();

    abstract public void stop();

    abstract public void release();

    abstract public void show();

    abstract public boolean isReady();

    abstract public void preload();

    abstract public AdInfo2 getAdInfo();

}
