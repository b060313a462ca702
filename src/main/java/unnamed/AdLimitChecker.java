package unnamed;

import java.util.List;

/** A position is limited while the global ad config lists it among the closed positions. */
public final class AdLimitChecker {
    private AdLimitChecker() {
    }

    public static boolean isLimited(String positionId) {
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        List<String> closed = config != null ? config.closePositionList : null;
        return closed != null && positionId != null && closed.contains(positionId);
    }
}
