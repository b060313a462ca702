package unnamed;

/** A native ad handed back by an ad network, with the listener type its interactions report to. */
public interface AdResponse<L> {
}
