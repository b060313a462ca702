package unnamed;

/** A callback the main page registers with the main business service. */
public interface MainCallback {
}
