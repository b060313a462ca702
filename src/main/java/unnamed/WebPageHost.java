/*
 * Lists what the page host offers to web-page code: closing and reloading, switching
 * pull-to-refresh, lifecycle, back-key, reload-on-login and ad-statistics handling, showing
 * loading dialogs or pages, and updating action buttons. It also reports page facts such as the
 * title, container size, push id, on-screen WebView position and page id.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

/**
 * web 通信方api
 */
public interface WebPageHost {
    Activity getActivity();

    /**
     * 关闭页面
     */
    void close();

    /**
     * 刷新界面
     */
    void reload();

    /**
     * 是否启用下拉刷新
     */
    void enablePullToRefresh(boolean enable);

    void onRefreshComplete();

    /**
     * 是否启用 onResume/onPause 回调
     */
    void enableOnResumeOnPause(boolean enable);

    /**
     * 是否处理返回键
     */
    void enableOnBackPressed(boolean enable);

    /**
     * 是否在登录后重新加载
     */
    void enableReloadWhenLogin(boolean enable);

    /**
     * 是否需要上报广告sdk统计信息
     */
    void enableUploadAdSdkStatistic(boolean enable);

    /**
     * 下拉
     */
    void pullToRefresh();

    /**
     * 显示加载弹窗
     */
    void showLoadingDialog();

    /**
     * 隐藏加载弹窗
     */
    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    FeedAdContainerView getFeedAdContainer();

    /**
     * 更新页面标题栏
     */
    void setActionButtons(String actionButtons);

    /**
     * 页面标题
     */
    String getWebviewTitle();

    /**
     * Takes the action-bar settings as a JSON object, unlike setActionButtons, which takes a
     * string.
     */
    void updateCoveredActionBar(JSONObject jsonObject);

    /**
     * 容器尺寸
     */
    String getContainerSize();

    void updateTipStatus(int status);

    /**
     * 推送透传id
     */
    String getPushArriveId();

    /**
     * 获取WebView在屏幕内的位置（x、y）
     */
    int[] getWebViewLocationOnScreen();

    /**
     * 页面id
     */
    String getPathId();
}
