package unnamed;

/**
 * Result of a WeChat payment.
 */
public interface PayCallback extends PayCallback2 {
}
