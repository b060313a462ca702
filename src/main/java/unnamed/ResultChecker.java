/*
 * Abstract check: isAllowed with a CacheKey defers to accepts, and isAllowed with no argument
 * defers to isReady.
 */
package unnamed;

public abstract class ResultChecker {
    public abstract boolean accepts(CacheKey cacheKey);
    public abstract boolean isEnabled();
    public abstract boolean isReady();

    public final boolean isAllowed(CacheKey cacheKey) {
        return accepts(cacheKey);
    }

    public final boolean isAllowed() {
        return isReady();
    }
}
