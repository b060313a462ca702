package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 承载fragment组件的容器 接口
 */
public interface PageHost {

    /**
     * 获取当前Fragment所在的宿主 activity
     */
    Activity getActivity();

    /**
     * 获取当前Fragment所要展示广告的宿主
     */
    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void enableOnBackPressed(boolean enable);

    /**
     * 启用和禁用下拉刷新
     */
    void enablePullToRefresh (boolean enable);

    /**
     * 下拉刷新
     */
    void pullToRefresh();

    /**
     * 刷新
     */
    void reload ();

    /**
     * 启用/禁用登录后的自动刷新功能
     */
    void enableReloadWhenLogin (boolean enable);

    /**
     * 启用和关闭 Fragment onResume 和 onPause 属性
     */
    void enableOnResumeOnPause (boolean enable);

    /**
     * 显示页面加载视图
     */
    void showLoadingPage();

    /**
     * 隐藏页面加载视图
     */
    void hideLoadingPage();

    /**
     * 显示加载弹窗
     */
    void showLoadingDialog();

    /**
     * 隐藏加载弹窗
     */
    void hideLoadingDialog();

    /**
     * 关闭当前Activity
     */
    void close();

    /**
     * 更新提示状态
     */
    void updateTipStatus(int count);

    /**
     * 刷新完成
     */
    void onRefreshComplete();
}
