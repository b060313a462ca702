/*
 * Wraps one AdRequest for a reward-style ad position and drives it through AdComponent's
 * lifecycle. The constructor builds the request config (container, view factory, pinned flag) and
 * gives the request a RewardAdListener that reads and writes this slot's three public flags. load
 * and preload post work under the label to AdTaskManager, and blocked or limited labels get a
 * posted failure instead of a delegate call. Pause, resume and showAd each stop reward playback
 * and clear the once-only flags before calling the delegate. getAdInfo builds an AdInfo2 from the
 * delegate's loader and config, and its sourceType decides whether reward playback is toggled.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class RewardAdSlot(params: AdViewState) : AdComponent(params) {

    /**
     * Built once in init; every lifecycle call in this class goes through it.
     */
    private val delegate: AdRequest

    init {
        val position = TextWrapper(params.label)
        val init = AdSlotState3()
        val container = params.container
        if (container != null) {
            init.setContainer(container)
        }
        val listener = params.listener

        // Without a listener, no view factory is set on the config.
        if (listener != null) {
            init.setResult { i, context, viewGroup, realObject ->
                createAdView(listener, i, context, viewGroup, realObject)
            }
        }
        // Any throwable from setPinned is swallowed, so construction still finishes and the
        // delegate is still created.
        try {
            init.setPinned(params.visible)
        } catch (ignored: Throwable) {
        }
        delegate = AdRequest(
            params.context,
            position,
            init,
            RewardAdListener(params, this)
        )
    }

    /**
     * rewardGiven guards the listener's skip callback, adClosed guards its close callback, and
     * skipEnabled marks a show that still owes a destroy report.
     */
    var rewardGiven: Boolean = false

    var skipEnabled: Boolean = false

    var adClosed: Boolean = false

    /**
     * Sets both once-only guards to false: adClosed first, then rewardGiven copied from it.
     * skipEnabled is left untouched, so a pending destroy report survives pause and resume.
     */
    private fun resetFlags() {
        adClosed = false
        rewardGiven = adClosed
    }

    override fun load() {
        // The posted task is keyed by the label; it runs the blocked and limited checks in
        // loadAdInSlot.
        AdTaskManager.getInstance().postTask(getDelegate().label) {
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
            ) + getDelegate().label + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        // Order matters: playback stops and the flags clear before the delegate is told, so the
        // next show starts with both callbacks armed.
        stopRewardPlayback()
        resetFlags()
        delegate.onBackground()
    }

    override fun resume(activity: Activity?) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + getDelegate().label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        stopRewardPlayback()
        resetFlags()
        delegate.onForeground()
    }

    override fun start() {
        delegate.refresh()
    }

    override fun stop() {
        delegate.pause()
    }

    override fun show() {
        delegate.load(AppCore.getTopActivity())
    }

    /**
     * Only REWARD_VIDEO changes the AdTaskManager playback flag. FULL_VIDEO, other types and a
     * null type leave it as it is, and startRewardPlayback follows the same rule.
     */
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

    /**
     * Public entry points the listener calls on show, close and video completion.
     */
    fun startRewardTracking() {
        startRewardPlayback()
    }

    fun stopRewardTracking() {
        stopRewardPlayback()
    }

    override fun preload() {
        // The preload path runs loadPreloadedAd, whose branches differ from loadAdInSlot's.
        AdTaskManager.getInstance().postTask(getDelegate().label) {
            loadPreloadedAd()
        }
    }

    /**
     * All four notify helpers report through the controller's onAdFailed, each with its own
     * message. They do nothing when no controller is set.
     */
    private fun notifyAdShow() {
        val callbacks = getDelegate().adController
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdPreload() {
        val callbacks = getDelegate().adController
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdReady() {
        val callbacks = getDelegate().adController
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    private fun notifyAdError() {
        val callbacks = getDelegate().adController
        callbacks?.onAdFailed(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Builds a new AdSlotState3 from the passed state rather than reusing the constructor's, so
     * the container, view factory and pinned flag can differ on each show.
     */
    override fun showAd(activity: Activity?, params: AdViewState) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + getDelegate().label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        stopRewardPlayback()
        val config = AdSlotState3()
        val container = params.container
        if (container != null) {
            config.setContainer(container)
        }
        val listener = params.listener
        if (listener != null) {
            config.setResult { i, context, viewGroup, realObject ->
                createAdView(listener, i, context, viewGroup, realObject)
            }
        }
        try {
            config.setPinned(params.visible)
        } catch (ignored: Throwable) {
        }
        // Flags are cleared after the config is built and before delegate.resume, so the reused
        // listener sees a fresh show.
        resetFlags()
        delegate.resume(activity, config)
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
            ) + getDelegate().label
        // Blocked is checked before limited: a label that is both blocked and limited gets only
        // notifyAdReady. The failure is posted through DelayedTaskScheduler rather than reported
        // inside the running task.
        if (ComponentManager.instance.adProvider.isAdBlocked(getDelegate().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format2 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getDelegate().label
            DelayedTaskScheduler.post { notifyAdReady() }
        } else if (AdLimitChecker.isLimited(getDelegate().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getDelegate().label
            DelayedTaskScheduler.post { notifyAdPreload() }
        } else {
            delegate.start()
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
            ) + getDelegate().label
        // The branches mirror loadAdInSlot: blocked posts notifyAdError, limited posts
        // notifyAdShow, and otherwise the method calls delegate.stop() where loadAdInSlot calls
        // delegate.start().
        if (ComponentManager.instance.adProvider.isAdBlocked(getDelegate().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format2 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getDelegate().label
            DelayedTaskScheduler.post { notifyAdError() }
        } else if (AdLimitChecker.isLimited(getDelegate().label)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val format3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + getDelegate().label
            DelayedTaskScheduler.post { notifyAdShow() }
        } else {
            delegate.stop()
        }
    }

    override fun getAdInfo(): AdInfo2 {
        // Loader fields and config fields are filled independently. With neither present the
        // result is an empty AdInfo2 with a null sourceType, which turns the reward playback
        // toggles into no-ops.
        val result = AdInfo2()
        val loader = delegate.getAdLoader()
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
        val config = delegate.getAdInfo()
        if (config != null) {
            result.title = config.title
            val type = config.sourceType
            if (type != null) {
                // The when is used as a value, so it must cover every AdSourceType case; adding a
                // case requires a branch here.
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

    /**
     * Ready only when a loader exists and reports itself ready; isEnabled returns this same value.
     */
    override fun isReady(): Boolean {
        val loader = delegate.getAdLoader()
        return loader != null && loader.isReady()
    }

    override fun release() {
        delegate.release()
    }

    // AdComponent's lifecycle members, on the slot's own calls
    override fun bind(activity: Activity?, adContainerView: AdViewState) {
        showAd(activity, adContainerView)
    }

    /**
     * onCreate only clears the flags, while onAttach and onResume both go through resume, onResume
     * with a null activity.
     */
    override fun onCreate(activity: Activity?) {
        resetFlags()
    }

    override fun onAttach(activity: Activity?) {
        resume(activity)
    }

    override fun onResume() {
        resume(null)
    }

    override fun onPause() {
        pause(null)
    }

    override fun onStart() {
        start()
    }

    override fun onStop() {
        stop()
    }

    override fun onDestroy() {
        release()
    }

    override fun isEnabled(): Boolean = isReady()

    override fun onRefresh() {
        load()
    }

    override fun createView(): AdInfo2 = getAdInfo()

    /**
     * Adapter that the config uses as its result factory; it passes every argument unchanged to
     * the listener.
     */
    private fun createAdView(
        listener: AdViewListener,
        i: Int,
        context: Context,
        group: ViewGroup,
        data: NativeAdData<*>
    ): AdView2 {
        return listener.createView(i, context, group, data)
    }

}
