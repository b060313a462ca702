/*
 * Keeps an app-launch record, named per-property counts and a last-seen timestamp in a key-value
 * store that CrashReporter opens by name. The launch record is one AppStartStats object held as a
 * single JSON string: recordVisit loads it, bumps the daily and total counts, stamps the current
 * time and writes it back. Every method opens the store first and, when none is returned, silently
 * does nothing or returns a default.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * 当天的用户使用情况
 * */
object DailyUsageStore {

    private val storeName: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val recordKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val reservedKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastSeenKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val countPrefix: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * 保存当前信息
     * @param stats 当前信息
     */
    private fun saveRecord(stats: AppStartStats) {
        val mmkv = CrashReporter.getInstance().openStore(storeName)?:return
        val jsonStr = JSON.toJSONString(stats)
        mmkv.encode(recordKey, jsonStr)
    }

    fun saveLastSeen(timestamp: Long) {
        val mmkv = CrashReporter.getInstance().openStore(storeName) ?: return
        mmkv.encode(lastSeenKey, timestamp)
    }

    /**
     * 更新用户数据，这里主要是更新app启动次数
     */
    fun recordVisit() {
        val stats = loadRecord()
        val current = stats ?: AppStartStats()
        val today = current.userTodayAppStartCount
        val total = current.userTotalAppStartCount
        // The today count restarts at 1 once the stored insert time is no longer today, while the
        // total keeps growing, e.g. today 3 and total 7 become 1 and 8 on the next day.
        if (DateUtils.isToday(current.insertTimeMiss)) {
            current.userTodayAppStartCount = (today+1)
        } else {
            current.userTodayAppStartCount = 1
        }
        current.userTotalAppStartCount = total+1
        current.insertTimeMiss = System.currentTimeMillis()
        saveRecord(current)
    }

    /**
     * 从mmkv取出数据
     * @return 当前信息 [AppStartStats]
     */
    fun loadRecord(): AppStartStats? {
        val mmkv = CrashReporter.getInstance().openStore(storeName) ?: return null
        return try {
            val json = mmkv.decodeString(recordKey, "")
            // Parse failures are caught below, so an unreadable record reads as null and
            // recordVisit then starts from a new AppStartStats.
            if (TextUtils.isEmpty(json)) null else JSON.parseObject(json, AppStartStats::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun incrementCount(property: String) {
        val mmkv = CrashReporter.getInstance().openStore(storeName) ?: return
        // Each count lives under countPrefix plus the property name; a missing key reads as 0, so
        // the first call stores 1.
        val newValue = getCount(property) + 1
        mmkv.encode(countPrefix + property, newValue)
    }

    fun getCount(property: String): Long {
        val mmkv = CrashReporter.getInstance().openStore(storeName) ?: return 0L
        return mmkv.decodeLong(countPrefix + property, 0L)
    }

    fun getLastSeen(): Long {
        // Without a store or a saved value, the current time is returned, so callers see the last
        // visit as now.
        val mmkv = CrashReporter.getInstance().openStore(storeName) ?: return System.currentTimeMillis()
        return mmkv.decodeLong(lastSeenKey, System.currentTimeMillis())
    }
}
