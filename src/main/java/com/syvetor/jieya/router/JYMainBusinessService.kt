/*
 * Implements the main-business service that the router finds by its main path, mostly as fixed
 * answers and empty hooks for the main screen. loadGamePage builds a fragment through ARouter and
 * hands it to the caller's FragmentCallback. onMainIntent stores a string extra from the launching
 * activity, and the first onMainActivityResume after it posts that extra on the main thread as a
 * sticky MainParams event. provideLoginCallback lazily creates one PostStickyCallback, which posts
 * a sticky LoginEvent. Config and lifecycle hooks mostly defer to the base class and report to
 * EventTracker.
 */
package com.syvetor.jieya.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.jieya.R
import com.syvetor.jieya.debug.JYDebug
import com.syvetor.jieya.permission.JYCheckPermissionActivity
import com.talratra.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdEventListener2
import unnamed.AppConfig
import unnamed.AppHelper
import unnamed.BuildConfig
import unnamed.BusinessComponent
import unnamed.BusinessComponentImpl
import unnamed.BusinessResult
import unnamed.ApkChannelUtil
import unnamed.DisplayCutoutUtils
import unnamed.EventTracker
import unnamed.GameAdConfig
import unnamed.LoginEvent
import unnamed.MainCallback
import unnamed.MainPageMonitor
import unnamed.MainParams
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * Registered with ARouter under the main-business service path, so a lookup by that path gets this
 * class.
 */
@Route(path = "/main_business/service/main")
class JYMainBusinessService : SensorMainBusinessService() {

    companion object {
        private val encodedLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Posts the stored extra as a sticky event, so a subscriber that registers later still
         * receives it; does nothing when no extra was stored.
         */
        private fun postPendingRoute(service: JYMainBusinessService) {
            service.pendingExtra?.let {
                EventBus.getDefault().postSticky(
                    MainParams(it)
                )
            }
        }
    }

    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread
     * whichever thread calls onMainActivityResume.
     */
    private val mainThreadHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var cachedResult: BusinessResult? = null
    /**
     * Holds the single PostStickyCallback created by provideLoginCallback.
     */
    private var loginCallback: ResultCallback4<Boolean>? = null
    private var isForeground = false
    /**
     * Read in onMainIntent; null when the activity's intent has no such extra.
     */
    private var pendingExtra: String? = null
    private var isVisible: Boolean = false
    /**
     * Makes onMainActivityResume post the pending extra once per onMainIntent; onMainIntent clears
     * it again.
     */
    private var mainHandlerPosted: Boolean = false

    override fun init(context: Context?) {

    }

    override fun getBusinessResult(): BusinessResult? {
        return null
    }

    override fun loadGamePage(
        context: Activity?,
        gameAdConfig: GameAdConfig?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        // In audit mode a fixed route is built with the config's game page URL, or an empty string
        // when the config or its URL is null, plus a boolean argument set to true.
        if (AppConfig.getInstance().isAuditMode()) {
            EventTracker.reportWithValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            val gameFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        gameAdConfig?.gamePageUrl ?: ""
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            // navigation() can return null or an object of another type, so the callback fires
            // only on a matching fragment; otherwise the caller hears nothing.
            if (gameFragment is LayoutBaseFragment<*>) {
                callback?.onFragmentCreated(gameFragment)
            }
        } else {
            // Outside audit mode, a null config or a null target page creates no fragment and
            // leaves the callback uncalled.
            gameAdConfig?.let {

                val targetPage = it.pageUrlArraignmentHead

                if (targetPage != null) {
                    EventTracker.reportWithValue(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it.pageUrlArraignmentHead
                    )

                    // A page that starts with neither of the two prefixes is taken as a router URI
                    // and navigated to directly; a page with either prefix is passed as a string
                    // argument to a fixed route instead.
                    if (!targetPage.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        && !targetPage.startsWith(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        val destFragment =
                            ARouter.getInstance().build(Uri.parse(it.pageUrlArraignmentHead))
                                .navigation()
                        if (destFragment is LayoutBaseFragment<*>) {
                            callback?.onFragmentCreated(destFragment)
                        }
                    } else {
                        val gameFragment =
                            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    it.pageUrlArraignmentHead
                                )
                                .navigation()
                        if (gameFragment is LayoutBaseFragment<*>) {
                            callback?.onFragmentCreated(gameFragment)
                        }
                    }
                }
            }
        }
    }

    override fun isWithdrawEnabled(): Boolean {
        return false
    }

    override fun onMainIntent(activity: Activity?, intent: Intent?) {
        mainHandlerPosted = false
        // The extra comes from the activity's current intent, not from the intent argument;
        // clearing the flag first lets the next resume post this newly read value.
        pendingExtra = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun showAuthorizationDialog(
        fragmentActivity: Activity?,
        onAllow: Runnable?,
        onDeny: Runnable?,
    ) {
    }

    override fun onAppBackground() {
        super.onAppBackground()
        isForeground = false

    }

    /**
     * True only when the app config reports opted out and the APK channel equals one of two
     * decoded channel names; every other case gives false.
     */
    override fun isSpecialChannel(): Boolean {
        if (AppConfig.getInstance().isOptedOut()) {
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) ==
                ApkChannelUtil.getChannel(AppHelper.getContext())
            ) {
                return true
            }
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) ==
                ApkChannelUtil.getChannel(AppHelper.getContext())
            ) {
                return true
            }
        }
        return false
    }

    override fun onMainPageShow(activity: Activity?) {
        MainPageMonitor.Companion.report()
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun createGameFragment(gameAdConfig: GameAdConfig?): LayoutBaseFragment<*>? {
        return null
    }

    override fun getHomeTitle(): String {
        return ""
    }

    /**
     * When permission is needed, the listener first hears onRequestStart and later onGranted or
     * onDenied through PermissionRequestCallback; otherwise it hears only onAlreadyGranted.
     */
    override fun requestPermissionIfNeeded(callback: AdEventListener2?) {
        if (JYCheckPermissionActivity.needRequestPermission(AppHelper.getContext())) {
            callback?.onRequestStart()
            JYCheckPermissionActivity.requestPermission(PermissionRequestCallback(callback))
        } else {
            callback?.onAlreadyGranted()
        }
    }

    override fun getServiceUrl(): String {
        return ""
    }

    override fun onAppStart() {
        super.onAppStart()
        // Records the current wall-clock time as the start time, after the base class has handled
        // the start.
        EventTracker.recordStartTime(System.currentTimeMillis())
    }

    override fun preloadAd() {
    }

    override fun isSignInEnabled(): Boolean {
        return false
    }

    override fun isTaskEnabled(): Boolean {
        return false
    }

    override fun registerMainCallback(callback: MainCallback?) {
    }

    override fun parseConfig(jsonObject: JSONObject?) {
        jsonObject?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onUserInfoLoaded(jsonObject: JSONObject?) {
    }

    override fun refreshUserInfo() {
    }

    override fun onConfigUpdated(jsonObject: JSONObject?) {
        // Goes through the base class's config-loaded handling
        super.onConfigLoaded(jsonObject)
        EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isRedPacketEnabled(): Boolean {
        return false
    }

    override fun onAppExit() {
        EventTracker.reportExit()
    }

    override fun onConfigRefreshed(jsonObject: JSONObject?) {
        super.onConfigRefreshed(jsonObject)
        EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getVibrateSwitch(): Boolean? {
        return null
    }

    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isWalletEnabled(): Boolean {
        return false
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun isLotteryEnabled(): Boolean {
        return false
    }

    override fun isPageSupported(url: String?): Boolean {
        return false
    }

    override fun onMainActivityDestroy(fragmentActivity: Activity?) {
    }

    /**
     * Runs the runnable at once on the calling thread, with nothing checked before it.
     */
    override fun runAfterCheck(context: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onConfigLoaded(jsonObject: JSONObject?) {
        super.onConfigLoaded(jsonObject)
        // Resets the tracker session before reporting the fixed event, after the base class has
        // handled the loaded config.
        EventTracker.resetSession()
        EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isSplashEnabled(): Boolean = true

    override fun getSoundSwitch(): Boolean? = null

    override fun getBusinessComponent(): BusinessComponent {
        val fragment = BusinessComponentImpl.getInstance()
        return fragment
    }

    override fun getDebugModel(): DebugModel? = JYDebug.getDebugModel()

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun getFlavorLabel(): String {
        // Only one decoded build flavor gets the decoded label; every other flavor gets an empty
        // string.
        return if (BuildConfig.FLAVOR == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }

    override fun provideLoginCallback(): ResultCallback4<Boolean>? {
        // Audit mode gets no callback at all. Otherwise the first call creates a
        // PostStickyCallback and stores it in loginCallback, so later calls return that same
        // instance.
        return if (AppConfig.getInstance().isAuditMode()) {
            null
        } else {
            loginCallback ?: PostStickyCallback().apply {
                loginCallback = this
            }
        }
    }

    override fun onAppForeground() {
        isForeground = true
    }

    /**
     * Adapts the layout to a display cutout, hides the status bar and colors the navigation bar
     * with the color resource.
     */
    override fun enterFullScreen(context: Activity) {
        DisplayCutoutUtils.adaptNotch(context)
        BarUtils.setStatusBarVisibility(context, false)
        ContextCompat.getColor(context, R.color.color_ffffff).let {
            BarUtils.setNavBarColor(context, it)
        }
    }

    override fun exitFullScreen(context: Activity) {
        // Makes the status bar visible and transparent again, then starts a new tracker session
        // and reports that the main page is shown.
        BarUtils.setStatusBarVisibility(context, true)
        BarUtils.transparentStatusBar(context)
        EventTracker.resetSession()
        EventTracker.reportMainShow()
    }

    override fun getWithdrawUrl(): String {
        return ""
    }

    override fun onMainActivityResume(context: Activity?) {
        if (!mainHandlerPosted) {
            // Posting to the handler, rather than calling directly, makes the sticky event go out
            // after the main-thread work in progress, this resume included, has finished.
            mainThreadHandler.post {
                postPendingRoute(this)
            }
            // Set straight away, so further resumes before the next onMainIntent post nothing
            // more.
            mainHandlerPosted = true
        }
    }
}

///////////////////////////////////////////////////////////////////////////
// 授权检测
///////////////////////////////////////////////////////////////////////////
class PermissionRequestCallback(private val callback: AdEventListener2?) :
    JYCheckPermissionActivity.PermissionCallback {
    /**
     * Passes the permission activity's outcome on to the listener: a rejection goes to onDenied
     * and an approval to onGranted; with a null listener both do nothing.
     */
    override fun onRejected() {
        callback?.onDenied()
    }

    override fun onAllowed() {
        callback?.onGranted()
    }
}

///////////////////////////////////////////////////////////////////////////
// 登录回调
///////////////////////////////////////////////////////////////////////////

class PostStickyCallback : ResultCallback4<Boolean>() {
    /**
     * The result value, null included, is ignored: each call posts a new sticky LoginEvent, which
     * replaces any earlier sticky event of that type, and reports a login.
     */
    override fun onResult(s: Boolean?) {
        EventBus.getDefault().postSticky(
            LoginEvent()
        )
        EventTracker.reportLogin()
    }
}
