package unnamed;

/** The fallback FallbackHelper finds for a FallbackSource. */
public interface FallbackResult {
}
