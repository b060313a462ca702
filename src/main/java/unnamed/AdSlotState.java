/*
 * A mutable holder for one ad slot's loader, listener, position config, callback, load state and
 * loading flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {

    public AdLoader adLoader;
    public AdCallbackHolder.AdResult listener;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public Inventory.Dimensions callback;

    /**
     * A plain int with no synchronization, unlike loading.
     */
    public int loadState;

    /**
     * Starts false, and callers can claim it atomically with compareAndSet.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
}
