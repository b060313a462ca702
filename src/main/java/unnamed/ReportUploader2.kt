/*
 * Reports a version number through StatisticNetModel only when it exceeds the last version stored,
 * and stores the new version once the request succeeds. The stored version is cached in memory,
 * with -5 meaning not yet read, and persisted in the default MMKV store. Request errors and
 * exceptions thrown while starting the request are caught, so only success moves the stored
 * version forward.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object ReportUploader2 {

    @JvmField
    val uploadUrl: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val versionKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // -5 means the version has not been read from storage yet
    private var cachedVersion: Int = -5

    const val CODE_MINUS_ONE: Int = -1
    const val CODE_MINUS_TWO: Int = -2
    const val CODE_MINUS_THREE: Int = -3
    const val CODE_MINUS_FOUR: Int = -4

    private fun logUploadError(version: Int, error: VolleyError) {
        val prefix = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + version
    }

    private fun saveVersion(version: Int) {
        cachedVersion = version
        MMKV.defaultMMKV()?.also { it.putInt(versionKey, version) }
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + version
    }

    private fun loadVersion(): Int {
        // Storage is read only while the cache holds -5; with no store or no saved key the value
        // stays -5, so later calls read storage again.
        if (cachedVersion == -5) {
            cachedVersion = MMKV.defaultMMKV()?.getInt(versionKey, -5) ?: -5
        }
        return cachedVersion
    }

    private fun onUploadSuccess(version: Int, json: JSONObject) {
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + version
        saveVersion(version)
    }

    fun uploadStatistics(version: Int) {
        val compare = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + version + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + loadVersion()
        // With nothing stored, loadVersion returns -5, so a version such as 0 is uploaded, while
        // one equal to or below the stored version returns early.
        if (version <= loadVersion()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel
                .Companion
                .getInstance()
                .reportVersion(version, { json -> onUploadSuccess(version, json) }, { error -> logUploadError(version, error) })
        } catch (e: Exception) {
            e.stackTrace
            val err = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + e
        }
    }
}
