/*
 * Turns a batch of cached stats into one upload JSON stamped with the current clock time and
 * passes it to the configured sender.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 把从数据库取出的一批埋点组装成上报 JSON，交给上报端发送
 */
public class StatSaver {
    private final StatStoreConfig config;

    public StatSaver(StatStoreConfig config) {
        this.config = config;
    }

    public void saveAll(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject json = StatJsonUtils.buildUploadJson(stats, Clock.currentTime());
        // A null result from buildUploadJson means this batch is not sent at all.
        if (json != null) {
            config.sendJson(json);
        }
    }
}
