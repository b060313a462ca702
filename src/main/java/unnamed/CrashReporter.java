/*
 * Keeps one MMKV instance per store id, opened in multi-process mode once MMKV has been
 * initialized with the application. It can also wipe every store it has opened. All access goes
 * through the lazily built singleton, whose map of opened stores every caller shares.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV 存储：初始化、按 id 打开、清空
 */
public class CrashReporter {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile CrashReporter instance;
    private final Map<String, MMKV> stores = new ConcurrentHashMap<>();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public static CrashReporter getStore() {
        return getInstance();
    }

    public synchronized void init() {
        // getRootDir stays null until MMKV is initialized, so repeated calls initialize it only
        // once.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(AppHelper.getApplication());
        }
    }

    public MMKV getMmkv(String id) {
        MMKV mmkv = stores.get(id);
        if (mmkv == null) {
            init();
            // Only a store not yet in the map reaches MMKV; later calls for the same id get the
            // cached instance.
            mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
            stores.put(id, mmkv);
        }
        return mmkv;
    }

    public MMKV getStore(String id) {
        return getMmkv(id);
    }

    public MMKV openStore(String id) {
        return getMmkv(id);
    }

    public void clear() {
        for (MMKV mmkv : stores.values()) {
            mmkv.clearAll();
        }
    }
}
