/*
 * Holds app start counters and a long value, each mapped by fastjson to the JSON key named in its
 * JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats {
    @JSONField(name = "insertTimeMiss")
    public long insertTimeMiss;
    @JSONField(name = "userTodayAppStartCount")
    public int userTodayAppStartCount;
    @JSONField(name = "userTotalAppStartCount")
    public int userTotalAppStartCount;
}
