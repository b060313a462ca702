/*
 * Mutable holder with no logic; both public fields start null and are set directly by callers.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 持有两个 AdLoader
 */
public class AdSlotState2 {

    public AdLoader firstLoader;

    public AdLoader secondLoader;
}
