package unnamed;

/**
 * An ad-show report handed to the WeChat service.
 */
public class AdShowRequest {
}
