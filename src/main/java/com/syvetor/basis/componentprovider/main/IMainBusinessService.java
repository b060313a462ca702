/*
 * The contract of the main business service that the router looks up.
 * ComponentManager.mainBusinessService casts what ARouter returns to this type and yields null
 * when the cast fails. Because it extends ARouter's IProvider, an implementation also carries that
 * interface's init hook. The methods fall into groups: feature switches such as isAdEnabled,
 * lifecycle hooks for the app and the main activity, callbacks that take a JSONObject of config or
 * user info, and builders of the game page. SensorMainBusinessService gives empty defaults for a
 * few of them.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdEventListener2;
import unnamed.BusinessComponent;
import unnamed.BusinessResult;
import unnamed.GameAdConfig;
import unnamed.MainCallback;
import unnamed.ResultCallback4;

/**
 * The app's main business service: the hooks the main page and the app's life call, found through
 * the router.
 */
public interface IMainBusinessService extends IProvider {

    /**
     * Receives the fragment that loadGamePage builds; the wildcard accepts a page of any data
     * type.
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment<?> fragment);
    }

    BusinessResult getBusinessResult();

    void loadGamePage(Activity context, GameAdConfig gameAdConfig, FragmentCallback callback);

    boolean isWithdrawEnabled();

    void onMainIntent(Activity activity, Intent intent);

    void showAuthorizationDialog(Activity activity, Runnable onAllow, Runnable onDeny);

    void onAppBackground();

    boolean isSpecialChannel();

    void onMainPageShow(Activity activity);

    void onVisibilityChanged(boolean visible);

    LayoutBaseFragment<?> createGameFragment(GameAdConfig gameAdConfig);

    String getHomeTitle();

    void requestPermissionIfNeeded(AdEventListener2 callback);

    String getServiceUrl();

    void onAppStart();

    void preloadAd();

    boolean isSignInEnabled();

    boolean isTaskEnabled();

    void registerMainCallback(MainCallback callback);

    void parseConfig(JSONObject jsonObject);

    void onUserInfoLoaded(JSONObject jsonObject);

    void refreshUserInfo();

    void onConfigUpdated(JSONObject jsonObject);

    boolean isRedPacketEnabled();

    void onAppExit();

    void onConfigRefreshed(JSONObject jsonObject);

    /**
     * getVibrateSwitch and getSoundSwitch return a boxed Boolean, so null is a possible answer
     * besides on and off.
     */
    Boolean getVibrateSwitch();

    boolean isAdEnabled();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isWalletEnabled();

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    boolean isLotteryEnabled();

    boolean isPageSupported(String url);

    void onMainActivityDestroy(Activity activity);

    void runAfterCheck(Activity context, Runnable runnable);

    void onConfigLoaded(JSONObject jsonObject);

    boolean isSplashEnabled();

    Boolean getSoundSwitch();

    BusinessComponent getBusinessComponent();

    DebugModel getDebugModel();

    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    String getFlavorLabel();

    ResultCallback4<Boolean> provideLoginCallback();

    void onAppForeground();

    void enterFullScreen(Activity context);

    void exitFullScreen(Activity context);

    String getWithdrawUrl();

    void onMainActivityResume(Activity context);
}
