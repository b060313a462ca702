package unnamed;

/** Ads that a fallback may stand in for (FallbackHelper). */
public interface FallbackSource {
}
