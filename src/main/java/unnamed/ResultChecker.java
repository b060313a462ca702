package unnamed;

public abstract class ResultChecker {
    public abstract boolean accepts(CacheKey cacheKey);
    public abstract boolean isEnabled();
    public abstract boolean isReady();
}
