/*
 * Parses a JSON string field into a BottomAdPoolConfig with fastjson, passes it to an optional
 * callback, and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * @Describe 加载config
 */
public class BottomAdConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(ResultCallback3<BottomAdPoolConfig> callback) {
        long time = System.currentTimeMillis();
        BottomAdPoolConfig resultData = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the parse still runs but its result is dropped.
        if (callback != null) {
            callback.onSuccess(resultData);
        }
        // The elapsed time includes the callback's own work, because onSuccess runs before it is
        // measured.
        long last = System.currentTimeMillis() - time;
        if (last > 1717729139114L) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
