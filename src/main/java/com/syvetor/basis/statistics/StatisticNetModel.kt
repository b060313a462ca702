/*
 * A lazily made single instance that sends statistics requests through RemoteSender.
 */
package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppCore
import unnamed.RemoteSender
import unnamed.ReportUploader2

/**
 * 统计相关的服务端接口
 */
class StatisticNetModel private constructor() {

    /**
     * 上报统计版本号
     */
    fun reportVersion(version: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        // The body holds a single pair, the version under ReportUploader2's key, sent to its
        // upload URL. The lambdas pass the response or the VolleyError straight to the caller's
        // callbacks.
        val body = JSONObject().put(ReportUploader2.versionKey, version)
        RemoteSender.getInstance().send(AppCore.getApplication(), ReportUploader2.uploadUrl, body,
            { response -> onSuccess(response) }, { error -> onError(error) })
    }

    companion object {
        private val model by lazy { StatisticNetModel() }

        fun getInstance(): StatisticNetModel = model
    }
}
