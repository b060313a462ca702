package unnamed;

/** Load result of an own-source ad of type T: loaded, ready to show, or failed with a code. */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    void onFail(int code, String message);
}
