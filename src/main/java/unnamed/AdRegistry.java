/*
 * Gives callers one process-wide access point for ad items: getAds hands the position and
 * requested count to AdLoaderSelector, and listener registration is forwarded to the shared
 * AdPoolLoader.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdRegistry {
    private final List<AdListener3<AdSnapshot>> listeners = new ArrayList<>();

    public List<AdSnapshot> getAds(@NonNull String adPos, int num) {
        return AdLoaderSelector.collectAdItems(adPos,  num);
    }

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which the
     * JVM does once, on the first getInstance call.
     */
    public static final class InstanceHolder {
        private  static final AdRegistry instance = new AdRegistry();

        private InstanceHolder() {}

        public static AdRegistry getInstance() {
            return instance;
        }
    }

    public static AdRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(AdListener3<AdSnapshot> listener) {
        AdPoolLoader shared = AdPoolLoader.getShared();
        shared.addListener(listener);
    }

    public boolean contains(AdListener3<AdSnapshot> item) {
        AdPoolLoader shared = AdPoolLoader.getShared();
        return shared.removeListener(item);
    }
}
