package unnamed;

/**
 * Names the Loader specialised to NativeAdInstance and adds no members.
 */
public interface ItemCallback extends Loader<NativeAdInstance> { }
