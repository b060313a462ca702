/*
 * Decides whether an ad position may not show right now. It checks the global closed list first,
 * then any placement rule that covers the position.
 */
package unnamed;

import java.util.List;

/**
 * A position is limited while the global ad config lists it among the closed positions, or while a
 * placement rule (RuleManager) governs it and does not allow a show now.
 */
public final class AdLimitChecker {
    private AdLimitChecker() {
    }

    public static boolean isLimited(String positionId) {
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        // If the config or its closed list is missing, or the id is null, the code skips straight
        // to the rule check.
        List<String> closed = config != null ? config.closePositionList : null;
        if (closed != null && positionId != null && closed.contains(positionId)) {
            return true;
        }
        RuleManager rules = RuleManager.getInstance();
        // A position that has no rule is never limited by this step.
        return rules.hasRule(positionId) && !rules.canShow(positionId);
    }
}
