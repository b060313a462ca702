/*
 * Forwards ad events from the request layer to the controller held in AdViewState, keeping the
 * flags of the owning RewardAdSlot in step. On show it builds an AdSlotKey from the slot's ad
 * info, reports page creation, and turns on skipEnabled and reward tracking. On close it sends the
 * matching destroy report once and turns tracking off. Load and failure both tell AdTaskManager
 * that the label's task has finished. For a selected reward or full-screen video, a dialog over
 * the top activity lets the back key finish that activity and fire the skip and close callbacks at
 * most once until the slot clears its flags.
 */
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

    /**
     * Set in onAdShowed and read in onAdClosed; it is still null before the first show, so a close
     * at that point sends no destroy report.
     */
    private var adSlotKey: AdSlotKey? = null

    /**
     * Calls the controller's skip callback only while rewardGiven is false, then sets the flag.
     * Repeated back presses therefore produce one call until RewardAdSlot.resetFlags clears it.
     */
    private fun markAdClosed() {
        if (!slot.rewardGiven) {
            params.adController?.onSkippedVideo()
            slot.rewardGiven = true
        }
    }

    /**
     * Uses the same once-only guard, on adClosed, for the close callback. onAdClosed in this
     * listener neither checks nor sets this flag, so the controller can still get a close from
     * there.
     */
    private fun markRewardShown() {
        if (!slot.adClosed) {
            params.adController?.onAdClosed()
            slot.adClosed = true
        }
    }


    override fun onAdClicked() {
        params.adController?.onAdClicked()
    }

    /**
     * skipEnabled is true only after onAdShowed has sent a create report. This pairs each destroy
     * report with one create report and sends it once.
     */
    override fun onAdClosed() {
        if (slot.skipEnabled) {
            adSlotKey?.let {
                ReportManager2.getInstance().reportPageDestroyed(it)
            }
            slot.skipEnabled = false
        }
        slot.stopRewardTracking()
        params.adController?.onAdClosed()
    }

    override fun onEventStart(error: AdError2?) {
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
        val callbacks = params.adController
        if (callbacks != null) {
            // A null error still reaches the controller, as an IndexedLabel with a null label and
            // index 0.
            val info: IndexedLabel = IndexedLabel()
            info.setLabel(error?.message)
            info.index = error?.code ?: 0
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
        // Marks the label's task finished before forwarding, so the AdTaskManager entry is closed
        // even when no controller is attached.
        AdTaskManager.getInstance().onAdFinished(params.label)
        params.adController?.onAdFailed(msg)
    }

    fun onAdImpression() {
        params.adController?.onAdImpression()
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
        AdTaskManager.getInstance().onAdFinished(params.label)
        params.adController?.onAdLoaded()
    }

    fun onAdPrepared() {
        params.adController?.onAdPrepared()
    }

    override fun onAdShowed() {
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
        // Builds the key from the slot's current ad info and tags it with the subtitle before the
        // create report uses it.
        adSlotKey = AdSlotKey.ofUnit(slot.getAdInfo())
        adSlotKey?.let {
            it.label = params.subtitle
        }
        ReportManager2.getInstance().reportPageCreated(adSlotKey)
        slot.skipEnabled = true
        slot.startRewardTracking()
        params.adController?.onAdShow()
        AdReporter.getInstance().reportShow(params.label)
        // Only selected slots whose source type is REWARD_VIDEO or FULL_VIDEO get the back-key
        // dialog. A null top activity, or any exception while building or showing the dialog, just
        // skips it.
        if (params.selected) {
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

                                // attached is true only while the two once-only callbacks run.
                                params.attached = true
                                markAdClosed()
                                markRewardShown()
                                params.attached = false
                            }
                            // Returning false leaves the key event unconsumed, so the dialog's
                            // default back handling still runs.
                            false
                        }
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Completion only ends reward tracking; the close callbacks still arrive through onAdClosed.
     */
    override fun onVideoComplete() {
        slot.stopRewardTracking()
    }

    override fun onVideoStart() {
        params.adController?.onAdShowing()
    }

    override fun onAdRewarded() {
        params.adController?.onAdRewarded()
    }

    override fun onSkippedVideo() {
        params.adController?.onSkippedVideo()
    }

    override fun onEventEnd(error: AdError2?) {
    }

    override fun onEventData(error: AdError3?) {
    }

    override fun onAdShowFailed() {
    }

    override fun onAdClosing() {
    }
}
