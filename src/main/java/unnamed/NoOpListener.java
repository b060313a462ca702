package unnamed;

public final class NoOpListener implements KeyRequest {
}
