/*
 * Holds on/off switches for ad formats, SDK features and SDK log tags, all false by default. As a
 * data class it gets equals, hashCode, copy and componentN over every constructor flag.
 * enableDefaults switches on a fixed subset in place.
 */
package unnamed

/**
 * Every flag is a var, so an instance can change after creation, and copy() gives a separate
 * snapshot.
 */
data class AdSwitches(
    var isEnableSplash: Boolean = false, // 是否启用开屏广告
    var isEnableFeed: Boolean = false, // 是否启用feed广告
    var isEnableBanner: Boolean = false, // 是否启用banner广告
    var isEnableInterstitial: Boolean = false, // 是否启用插屏广告
    var isEnableReward: Boolean = false, // 是否启用激励视频广告
    var isEnableNative: Boolean = false, // 是否启用原生广告
    var isEnableVideo: Boolean = false, // 是否启用视频广告
    var isEnableExpress: Boolean = false, // 是否启用模板广告
    var isEnableDraw: Boolean = false, // 是否启用draw广告
    var isEnableBidding: Boolean = false, // 是否启用竞价
    var isEnableCache: Boolean = false, // 是否启用缓存
    var isEnablePreload: Boolean = false, // 是否启用预加载
    var isEnableDebug: Boolean = false, // 是否启用调试模式
    // Log tags the SDK writes (AdSdkManager2 turns each on as a LogConfigE)
    var isUserTagEnabled: Boolean = false,
    var isAdStatUploadEnabled: Boolean = false,
    var isAdStatistLogEnabled: Boolean = false,
    var isRecordAdShowCountEnabled: Boolean = false,
    var isAdLoadEnabled: Boolean = false,
    var isHighEcpmEnabled: Boolean = false,
    var isNetRequestEnabled: Boolean = false,
    var isInnerSensorsDataEnabled: Boolean = false,
    var isWindControlEnabled: Boolean = false,
    var isBehaviorEnabled: Boolean = false,
    var isAdSourceEnabled: Boolean = false,
    var isPushEnabled: Boolean = false,
    var isAdLoaderInterceptEnabled: Boolean = false
) {
    /**
     * Sets only splash, reward, native and video to true, never clears any flag, so flags already
     * enabled stay on.
     */
    fun enableDefaults() {
        this.isEnableSplash = true
        this.isEnableReward = true
        this.isEnableNative = true
        this.isEnableVideo = true
    }
}
