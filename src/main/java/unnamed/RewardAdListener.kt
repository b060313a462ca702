package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class RewardAdListener(
    private val params: AdViewState,
    private val slot: RewardAdSlot
) :
    AdListener {

    private var adSlotKey: AdSlotKey? = null

    private fun markAdClosed() {
        if (!slot.rewardGiven) {
            params.getAdController()?.onSkippedVideo()
            slot.rewardGiven = true
        }
    }

    private fun markRewardShown() {
        if (!slot.adClosed) {
            params.getAdController()?.onAdClosed()
            slot.adClosed = true
        }
    }


    override fun onAdClicked() {
        params.getAdController()?.onAdClicked()
    }

    override fun onAdClosed() {
        if (slot.skipEnabled) {
            adSlotKey?.let {
                ShowingAdRegistry.getInstance().remove(it)
            }
            slot.skipEnabled = false
        }
        slot.stopRewardTracking()
        params.getAdController()?.onAdClosed()
    }

    override fun onAdError(error: AdErrorInfo?) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + this.params.label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (if (error == null) "" else StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + error)
        val callbacks = params.getAdController()
        if (callbacks != null) {
            val info: IndexedLabel = IndexedLabel()
            info.setLabel(error?.code)
            info.index = error?.index!!
            callbacks.onAdError(info)
        }
    }

    override fun onAdFailed(msg: String?) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + this.params.label + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AdTaskManager.getInstance().onAdFinished(params.getLabel())
        params.getAdController()?.onAdFailed(msg)
    }

    override fun onAdImpression() {
        params.getAdController()?.onAdImpression()
    }

    override fun onAdLoaded() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + this.params.label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        AdTaskManager.getInstance().onAdFinished(params.getLabel())
        params.getAdController()?.onAdLoaded()
    }

    override fun onAdPrepared() {
        params.getAdController()?.onAdPrepared()
    }

    override fun onAdShow() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val format = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + this.params.label + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        adSlotKey = AdSlotKey.ofUnit(slot.getAdInfo())
        adSlotKey?.let {
            it.label = params.getSubtitle()
        }
        ShowingAdRegistry.getInstance().add(adSlotKey)
        slot.skipEnabled = true
        slot.startRewardTracking()
        params.getAdController()?.onAdShow()
        AdReporter.getInstance().reportShow(params.getLabel())
        if (params.isSelected()) {
            val src = slot.getAdInfo().sourceType
            if (src != null && (src == AInfoAdSourceType.REWARD_VIDEO || src == AInfoAdSourceType.FULL_VIDEO)) {
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    try {
                        val dialog = AdDialog(activity)
                        // Back key closes the top activity and reports skip and close once each
                        dialog.setOnKeyListener { di: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                try {
                                    activity.finish()
                                } catch (e: Exception) {
                                }

                                params.setAttached(true)
                                markAdClosed()
                                markRewardShown()
                                params.setAttached(false)
                            }
                            false
                        }
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onAdStopped() {
        slot.stopRewardTracking()
    }

    override fun onAdShowing() {
        params.getAdController()?.onAdShowing()
    }

    override fun onAdRewarded(update: RewardResult?) {
        params.getAdController()?.onAdRewarded()
    }

    override fun onSkippedVideo() {
        params.getAdController()?.onSkippedVideo()
    }

    override fun onAdErrorIgnored(error: AdErrorInfo?) {
    }
}
