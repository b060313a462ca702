package unnamed;

/** A draw (full-screen vertical video) ad of the own source. */
public interface DrawAd {
}
