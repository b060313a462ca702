package unnamed;

/**
 * Base of the image renderers that size their container to the ad's media.
 */
public abstract class AspectRatioView implements AdDataListener {
}
