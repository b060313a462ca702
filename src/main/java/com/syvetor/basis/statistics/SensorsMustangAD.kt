/*
 * A lazily made single instance that sends ad events to the SensorsDataAPI analytics SDK. The
 * three public methods differ only in the event name, decoded by StringDecoder, and in whether a
 * position is given. All of them go through track.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.StringDecoder

/**
 * 通过神策统计广告组件的展示、曝光与广告位展示。
 */
class SensorsMustangAD private constructor() {

    fun trackShow(component: AdComponent?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    fun trackImpression(component: AdComponent?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    fun trackPositionShow(component: AdComponent?, position: String?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, position)
    }

    private fun track(event: String, component: AdComponent?, position: String?) {
        // Returns without tracking when the component is null or has no ad info.
        val info = component?.getAdInfo() ?: return
        // Property keys also come from StringDecoder. A null sourceType leaves its key out,
        // because JSONObject.put with a null value removes the mapping.
        val properties = JSONObject()
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.sourceId)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.ecpm)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.sourceType?.name)
        // The position key is added only when a position is given, as it is by trackPositionShow.
        if (position != null) {
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private val tracker by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = tracker
    }
}
