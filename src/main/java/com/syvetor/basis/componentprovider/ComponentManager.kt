/*
 * Keeps one lazily made ComponentManager whose fields are fixed implementations of the provider
 * interfaces it declares, all built when that instance is created. Most implementations only
 * forward to the app's core, config, device or analytics singletons, and many do nothing or return
 * an empty string, false or null. The ad SDK start is split in two: sdkProvider.preInit registers
 * class mappings and services, and sdkProvider.init starts the core with an ad config built from
 * the route config. Ad handles come from adProvider, and componentFactory forwards to it.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.jieya.debug.JYDebug
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdBridgeHandler
import unnamed.AdComponent
import unnamed.AdSdkManager2
import unnamed.AdViewState
import unnamed.AppBootstrap
import unnamed.AppConfig
import unnamed.AppCore
import unnamed.ClassMappingRegistry
import unnamed.ConfigManager
import unnamed.ConfigManager2
import unnamed.DeviceInfo4
import unnamed.DeviceInfo5
import unnamed.DeviceInfoUtils
import unnamed.EventCallbacks
import unnamed.RewardAdSlot
import unnamed.RouteConfig
import unnamed.SdkConfig2
import unnamed.ServiceLocator
import unnamed.SplashConfigStore
import unnamed.UserApi
import unnamed.UserInfo2

/**
 * Hands out the app's component providers: the pieces that start the app, its SDKs and its pages.
 * Providers of modules that are not part of this app (task center, plugins) do nothing.
 */
class ComponentManager private constructor() {

    companion object {
        @JvmStatic
        val instance: ComponentManager by lazy { ComponentManager() }

        /** Route of the app's main business service. */
        const val MAIN_BUSINESS_SERVICE = "/main_business/service/main"
    }

    interface LaunchProvider {
        fun openApp()
        fun handleCode()
    }

    interface UserProvider {
        fun refresh()
        fun getCode(): String
        fun getChannel(): String
    }

    /**
     * Has two implementations: sdkProvider for the ad SDK, and extraSdkProvider, whose members
     * return zero or an empty name or do nothing.
     */
    interface SdkProvider {
        fun getSDKVersionCode(): Int
        fun getSDKVersionName(): String
        fun configure(application: Application, beforeInit: Boolean)
        fun preInit(application: Application, config: RouteConfig)
        fun init(application: Application, config: RouteConfig)
        fun setTestDeviceId(deviceId: String)
    }

    interface ApplicationProvider {
        fun init(application: Application)
    }

    interface StartupProvider {
        fun onAppLaunch()
    }

    interface TrackProvider {
        fun start(application: Application)
    }

    interface TaskProvider {
        fun run()
    }

    interface MainPageProvider {
        fun init(application: Application)
        fun reload()
    }

    interface ComponentProvider {
        fun initialize(config: RouteConfig)
        fun getDebugModel(): DebugModel?
    }

    interface TaskComponent {
        fun notifyDataRefresh()
        fun onEnterForeground()
        fun onEnterBackground()
        fun onExitForeground()
        fun isReporting(): Boolean
    }

    interface AppComponent {
        /** The id this device is known by. */
        fun getComponentId(): String
    }

    interface DispatchImplement {
        fun getActivityName(): String
    }

    interface UserService {
        fun getUserInfo(): UserInfo2?
        fun getUserId(): String?
    }

    interface AnalyticsTracker {
        fun track(eventName: String, properties: JSONObject?)
    }

    interface ConfigProvider {
        /** A result the remote config forces, or null when it forces none. */
        fun getForcedResult(): Boolean?
        fun isLogEnabled(): Boolean
    }

    /**
     * getMdidInfo packs the ids held in the core's data store into one bean; convertDeviceId uses
     * the stored OAID in place of the id it is given whenever one exists.
     */
    interface MdidProvider {
        fun getMdidInfo(): MdidInfoBean
        fun convertDeviceId(deviceId: String): String
    }

    interface TokenProvider {
        fun getDefaultToken(): String
        fun getPlatformToken(): String
    }

    interface AccountProvider {
        fun getUserOpenId(): String
    }

    interface AccountService {
        fun clearAccount()
    }

    interface AppInfoService {
        fun getCurrentValue(): String?
    }

    interface AppProvider {
        fun getCid(): String
    }

    interface DeviceProvider {
        fun refresh()
    }

    interface ReaderProvider {
        fun getReaderBookId(): String
    }

    interface RouteProvider {
        fun proceedWithoutAd()
        fun onAdFinished(jumpEnabled: Boolean, result: Boolean)
    }

    interface StatusProvider {
        fun onStatusChanged()
    }

    /**
     * Implemented only by adProvider below; componentFactory reuses its single-argument createAd.
     */
    interface AdProvider {
        fun createAd(viewState: AdViewState): AdComponent
        fun createAd(viewState: AdViewState, callbacks: EventCallbacks): AdComponent
        fun createSizedAd(activity: Activity, adConfig: JSONObject, callbacks: EventCallbacks): AdComponent
        fun showAd(activity: Activity, params: JSONObject, adComponent: AdComponent)
        fun isPreferredGroup(sourceId: String?): Boolean
        fun isAdBlocked(label: String?): Boolean
        fun isSourceSelectionDisabled(): Boolean
        fun getFixedSourceId(): String?
    }

    interface AdCodes {
        /** The error code with which an ad reports that it can be shown after all. */
        fun getReadyCode(): Int
    }

    interface ComponentFactory {
        fun createComponent(request: AdViewState): AdComponent
    }

    /** Counts app opens; a pending invite code is handled by the account module, absent here. */
    val launchProvider: LaunchProvider = object : LaunchProvider {
        override fun openApp() {
            AppConfig.incrementLaunchCount()
        }

        override fun handleCode() {
        }
    }

    /**
     * Every member is empty or returns an empty string, so getCode and getChannel never return
     * null.
     */
    val userProvider: UserProvider = object : UserProvider {
        override fun refresh() {
        }

        override fun getCode(): String = ""

        override fun getChannel(): String = ""
    }

    /** The ad SDK: its services are registered before, and its core started with the app's config. */
    val sdkProvider: SdkProvider = object : SdkProvider {
        private var testDeviceId: String? = null

        override fun getSDKVersionCode(): Int = SdkConfig2.versionCode

        override fun getSDKVersionName(): String = SdkConfig2.configName

        override fun configure(application: Application, beforeInit: Boolean) {
        }

        // Registers class mappings before ServiceLocator initialises its services with the
        // application; the route config is not read here.
        override fun preInit(application: Application, config: RouteConfig) {
            ClassMappingRegistry.registerAll()
            ServiceLocator.initAll(application)
        }

        override fun init(application: Application, config: RouteConfig) {
            // The ad config handed to AppCore is built from the given route config by the
            // AdSdkManager2 singleton at call time.
            AppCore.init(application, AdSdkManager2.getInstance().getAdConfig(config))
        }

        override fun setTestDeviceId(deviceId: String) {
            testDeviceId = deviceId
        }
    }

    /** Other SDKs of the app (sharing, payment) start on their first use. */
    val extraSdkProvider: SdkProvider = object : SdkProvider {
        // Reports version 0 and an empty name; configure, preInit, init and setTestDeviceId all
        // ignore their arguments.
        override fun getSDKVersionCode(): Int = 0

        override fun getSDKVersionName(): String = ""

        override fun configure(application: Application, beforeInit: Boolean) {
        }

        override fun preInit(application: Application, config: RouteConfig) {
        }

        override fun init(application: Application, config: RouteConfig) {
        }

        override fun setTestDeviceId(deviceId: String) {
        }
    }

    /**
     * pluginProvider, startupProvider, trackProvider, taskProvider and mainPageProvider all have
     * empty bodies, so calling any of their methods has no effect.
     */
    val pluginProvider: ApplicationProvider = object : ApplicationProvider {
        override fun init(application: Application) {
        }
    }

    val startupProvider: StartupProvider = object : StartupProvider {
        override fun onAppLaunch() {
        }
    }

    val trackProvider: TrackProvider = object : TrackProvider {
        override fun start(application: Application) {
        }
    }

    val taskProvider: TaskProvider = object : TaskProvider {
        override fun run() {
        }
    }

    val mainPageProvider: MainPageProvider = object : MainPageProvider {
        override fun init(application: Application) {
        }

        override fun reload() {
        }
    }

    /** The app's own component: its start runs the bootstrap with the route config it is given. */
    val componentProvider: ComponentProvider = object : ComponentProvider {
        // Calls onAppCreate before initWithRouteConfig on the same AppBootstrap instance; every
        // call to initialize runs both again.
        override fun initialize(config: RouteConfig) {
            AppBootstrap.getInstance().onAppCreate()
            AppBootstrap.getInstance().initWithRouteConfig(config)
        }

        // JYDebug.getDebugModel returns null, so this always returns null.
        override fun getDebugModel(): DebugModel? = JYDebug.getDebugModel()
    }

    /**
     * All lifecycle hooks are empty, and isReporting always returns false.
     */
    val taskComponent: TaskComponent = object : TaskComponent {
        override fun notifyDataRefresh() {
        }

        override fun onEnterForeground() {
        }

        override fun onEnterBackground() {
        }

        override fun onExitForeground() {
        }

        override fun isReporting(): Boolean = false
    }

    val appComponent: AppComponent = object : AppComponent {
        // Falls back to an empty string when DeviceInfo5 returns null, so the id is never null.
        override fun getComponentId(): String = DeviceInfo5.getAndroidId(AppCore.getApplication()) ?: ""
    }

    /** No page of this app dispatches deep links on its own. */
    val dispatchImplement: DispatchImplement = object : DispatchImplement {
        override fun getActivityName(): String = ""
    }

    /** The app's logged-in user, as the account config keeps it. */
    val userService: UserService = object : UserService {
        // Reads the userInfo that the ConfigManager2 singleton holds at call time; the result may
        // be null.
        override fun getUserInfo(): UserInfo2? = ConfigManager2.getInstance().userInfo

        // Returns null both when getUserInfo returns null and when the info has no userId.
        override fun getUserId(): String? = getUserInfo()?.userId
    }

    /** Analytics events of the app's components go to the analytics SDK. */
    val analyticsTracker: AnalyticsTracker = object : AnalyticsTracker {
        override fun track(eventName: String, properties: JSONObject?) {
            // Passes the name and properties on unchanged; properties may be null.
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        }
    }

    val configProvider: ConfigProvider = object : ConfigProvider {
        // Reads overrideEnabled from the ConfigManager singleton on every call, with no caching.
        override fun getForcedResult(): Boolean? = ConfigManager.getInstance().overrideEnabled

        override fun isLogEnabled(): Boolean = DeviceInfo4.isLogEnabled()
    }

    /** Device ids that the id providers handed to the SDK core: the OAID and the device-union id. */
    val mdidProvider: MdidProvider = object : MdidProvider {
        // Builds a new bean on each call: oaid comes from the data store's oaid, and cdid from its
        // savedUserId.
        override fun getMdidInfo(): MdidInfoBean =
            MdidInfoBean(AppCore.getDataStore().oaid, AppCore.getDataStore().savedUserId)

        // Example: if an OAID is stored, the given deviceId is ignored and the OAID is returned;
        // if the OAID is null or empty, deviceId comes back unchanged.
        override fun convertDeviceId(deviceId: String): String {
            val oaid = AppCore.getDataStore().oaid
            return if (oaid.isNullOrEmpty()) deviceId else oaid
        }
    }

    val tokenProvider: TokenProvider = object : TokenProvider {
        // Both tokens fall back to an empty string, so callers never get null. The platform token
        // is also empty when AppCore has no config.
        override fun getDefaultToken(): String = AppCore.getAccessToken() ?: ""

        override fun getPlatformToken(): String = AppCore.getConfig()?.resolvePushToken() ?: ""
    }

    /** The account module (WeChat login) is not part of this app: no open id. */
    val accountProvider: AccountProvider = object : AccountProvider {
        override fun getUserOpenId(): String = ""
    }

    val accountService: AccountService = object : AccountService {
        override fun clearAccount() {
            // The ?. skips logout when ServiceLocator returns null for UserApi.
            ServiceLocator.get(UserApi::class.java)?.logout()
        }
    }

    val appInfoService: AppInfoService = object : AppInfoService {
        override fun getCurrentValue(): String? = null
    }

    val appProvider: AppProvider = object : AppProvider {
        // Falls back to an empty string when AppCore has no channel id.
        override fun getCid(): String = AppCore.getChannelId() ?: ""
    }

    val deviceProvider: DeviceProvider = object : DeviceProvider {
        override fun refresh() {
            // A refresh only resets the cached OAID in DeviceInfoUtils; no other device value is
            // reloaded here.
            DeviceInfoUtils.resetCachedOaid()
        }
    }

    /** No push, reader or page-route module is part of this app. */
    val pushService: IPushService = object : IPushService {}

    /**
     * readerProvider, routeProvider and statusProvider do nothing: the book id is always empty,
     * and the route and status callbacks have empty bodies.
     */
    val readerProvider: ReaderProvider = object : ReaderProvider {
        override fun getReaderBookId(): String = ""
    }

    val routeProvider: RouteProvider = object : RouteProvider {
        override fun proceedWithoutAd() {
        }

        override fun onAdFinished(jumpEnabled: Boolean, result: Boolean) {
        }
    }

    val statusProvider: StatusProvider = object : StatusProvider {
        override fun onStatusChanged() {
        }
    }

    /**
     * The host's ad handles: each position's ad is a [RewardAdSlot] over the ad core's request. Ads are
     * blocked while the app's feature flag is off (no consent yet, or switched off remotely); the splash's
     * preferred source is the one its stored config resolves to; no source is fixed.
     */
    val adProvider: AdProvider = object : AdProvider {
        // Every call makes a new RewardAdSlot over the given view state and caches nothing, so two
        // calls give two separate handles.
        override fun createAd(viewState: AdViewState): AdComponent = RewardAdSlot(viewState)

        // Creates the handle first, then passes the callbacks to it through dispatchEvent, and
        // returns that same handle.
        override fun createAd(viewState: AdViewState, callbacks: EventCallbacks): AdComponent =
            createAd(viewState).also { it.dispatchEvent(callbacks) }

        // Builds a fresh AdViewState from the activity and the position label read from adConfig.
        // optString gives an empty label when the key is absent, instead of throwing.
        override fun createSizedAd(activity: Activity, adConfig: JSONObject, callbacks: EventCallbacks): AdComponent {
            val viewState = AdViewState()
            viewState.context = activity
            viewState.label = adConfig.optString(AdBridgeHandler.positionKey)
            return createAd(viewState, callbacks)
        }

        override fun showAd(activity: Activity, params: JSONObject, adComponent: AdComponent) {
            adComponent.showAd(activity, adComponent.delegate)
        }

        // A null id never matches. Otherwise the id must equal the one SplashConfigStore resolves
        // at call time: an id equal to the resolved one gives true, and any other id gives false.
        override fun isPreferredGroup(sourceId: String?): Boolean =
            sourceId != null && sourceId == SplashConfigStore.getInstance().resolveSourceId()

        // The label is not consulted, so all positions are blocked or allowed together, depending
        // only on AppConfig's isFeatureAllowed.
        override fun isAdBlocked(label: String?): Boolean = !AppConfig.getInstance().isFeatureAllowed

        override fun isSourceSelectionDisabled(): Boolean = false

        override fun getFixedSourceId(): String? = null
    }

    /** 506: the chain found no loader but its bottom ad pool is active and holds the ad. */
    val adCodes: AdCodes = object : AdCodes {
        override fun getReadyCode(): Int = 506
    }

    val componentFactory: ComponentFactory = object : ComponentFactory {
        // Forwards to adProvider's single-argument createAd, so the factory and the provider hand
        // out the same kind of RewardAdSlot handle.
        override fun createComponent(request: AdViewState): AdComponent = adProvider.createAd(request)
    }

    /** The app's main business service, found through the router. */
    val mainBusinessService: IMainBusinessService?
        get() = ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation() as? IMainBusinessService
}
