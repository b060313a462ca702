package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadContext {
    public final String id;
    public final AdPool pool;
    public final AdRequestor requestor;
    public final AdPlatformInfo platformInfo;
    public final AdCounter counter;
    public final AdSettings2 settings;
    public final ReentrantLock lock;
    public final String label;

    public LoadContext(String id, AdPool pool, AdRequestor requestor, String label, AdPlatformInfo platformInfo, AdCounter counter, AdSettings2 settings, ReentrantLock lock) {
        this.id = id;
        this.pool = pool;
        this.requestor = requestor;
        this.platformInfo = platformInfo;
        this.counter = counter;
        this.settings = settings;
        this.lock = lock;
        this.label = label;
    }
}
