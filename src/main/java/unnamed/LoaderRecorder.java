/*
 * Collects the AdLoader objects made for one ad slot and, once bindChain is called, registers the
 * recorder with its chain in a process-wide map.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记下一次建链为一个广告位创建的加载器，以及它们所在的顺序填充检查链
 */
public class LoaderRecorder {
    /**
     * Shared by every recorder and safe for concurrent puts; a later bindChain under the same key
     * replaces the earlier recorder.
     */
    private static final Map<String, LoaderRecorder> RECORDERS = new ConcurrentHashMap<>();
    private final String key;
    private final List<AdLoader> loaders = new ArrayList<>();
    private AdStrategy chain;

    public LoaderRecorder(String key) {
        this.key = key;
    }

    public void addLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void bindChain(AdStrategy chain, String key) {
        this.chain = chain;
        // A null key falls back to the constructor's key, so bindChain(chain, null) on new
        // LoaderRecorder("x") registers under "x".
        RECORDERS.put(key != null ? key : this.key, this);
    }
}
