package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class RewardAdSlot(params: AdViewState) : AdComponent(params) {

    private val delegate: AdRequest

    init {
        val position = AdPosition(params.getLabel())
        val init = AdConfig()
        val container = params.getContainer()
        if (container != null) {
            init.setContainer(container)
        }
        val listener = params.getListener()

        if (listener != null) {
            init.setViewFactory { i, context, viewGroup, realObject ->
                createAdView(listener, i, context, viewGroup, realObject)
            }
        }
        try {
            init.setCustomMaterial(params.isVisible())
        } catch (ignored: Throwable) {
        }
        delegate = AdRequest(
            params.getContext(),
            position,
            init,
            RewardAdListener(params, this)
        )
    }

    var rewardGiven: Boolean = false

    var skipEnabled: Boolean = false

    var adClosed: Boolean = false

    private fun resetFlags() {
        adClosed = false
        rewardGiven = adClosed
    }

    override fun load() {
        AdTaskManager.getInstance().postTask(getViewState().label) {
            loadAdInSlot()
        }
    }

    override fun pause(activity: Activity?) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        stopRewardPlayback()
        resetFlags()
        delegate.pause(activity)
    }

    override fun resume(activity: Activity?) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + getViewState().label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        stopRewardPlayback()
        resetFlags()
        delegate.resume(activity)
    }

    override fun start() {
        delegate.load()
    }

    override fun stop() {
        delegate.pauseAd()
    }

    override fun show() {
        delegate.resumeAd()
    }

    private fun stopRewardPlayback() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdTaskManager.getInstance()
                .setRewardPlayback(java.lang.Boolean.FALSE)
        }
    }

    private fun startRewardPlayback() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            AdTaskManager.getInstance().setRewardPlayback(true)
        }
    }

    fun startRewardTracking() {
        startRewardPlayback()
    }

    fun stopRewardTracking() {
        stopRewardPlayback()
    }

    override fun preload() {
        AdTaskManager.getInstance().postTask(getViewState().label) {
            loadPreloadedAd()
        }
    }

    private fun notifyAdShow() {
        val callbacks = getViewState().getAdController()
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdPreload() {
        val callbacks = getViewState().getAdController()
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdReady() {
        val callbacks = getViewState().getAdController()
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdError() {
        val callbacks = getViewState().getAdController()
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun showAd(activity: Activity?, params: AdViewState) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + getViewState().label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        stopRewardPlayback()
        val config = AdConfig()
        val container = params.getContainer()
        if (container != null) {
            config.setContainer(container)
        }
        val listener = params.getListener()
        if (listener != null) {
            config.setViewFactory { i, context, viewGroup, realObject ->
                createAdView(listener, i, context, viewGroup, realObject)
            }
        }
        try {
            config.setCustomMaterial(params.isVisible())
        } catch (ignored: Throwable) {
        }
        resetFlags()
        delegate.display(activity, config)
    }

    // Blocked or limited positions report a failure instead of reaching the delegate
    private fun loadAdInSlot() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
        if (ComponentManager.getInstance().getAdProvider().isAdBlocked(getViewState().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format2 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
            DelayedTaskScheduler.post { notifyAdReady() }
        } else if (AdLimitChecker.getInstance().isLimited(getViewState().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
            DelayedTaskScheduler.post { notifyAdPreload() }
        } else {
            delegate.cancelLoad()
        }
    }

    private fun loadPreloadedAd() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
        if (ComponentManager.getInstance().getAdProvider().isAdBlocked(getViewState().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format2 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
            DelayedTaskScheduler.post { notifyAdError() }
        } else if (AdLimitChecker.getInstance().isLimited(getViewState().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getViewState().label
            DelayedTaskScheduler.post { notifyAdShow() }
        } else {
            delegate.stopLoad()
        }
    }

    override fun getAdInfo(): AdDetails {
        val result = AdDetails()
        val loader = delegate.getLoader()
        if (loader != null) {
            val req = loader.getAdSource()
            result.packageName = req?.sourceType
            result.ecpm = loader.getEcpm()
            result.sourceId = loader.getSourceId()
            result.iconUrl = loader.getMaterial()?.code
            result.adId = loader.getMaterial()?.extra
            result.description = loader.getMaterial()?.path
            result.appName = loader.getAppName()
        }
        val config = delegate.getConfig()
        if (config != null) {
            result.title = config.title
            val type = config.sourceType
            if (type != null) {
                result.sourceType = when (type) {
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                }
            }
        }
        return result
    }

    override fun isReady(): Boolean {
        val loader = delegate.getLoader()
        return loader != null && loader.isAdReady()
    }

    override fun release() {
        delegate.release()
    }

    private fun createAdView(
        listener: AdViewListener,
        i: Int,
        context: Context,
        group: ViewGroup,
        data: NativeAdData
    ): AdRenderView {
        return ToutiaoAdViewFactory(context, group, listener).create()
    }

}
