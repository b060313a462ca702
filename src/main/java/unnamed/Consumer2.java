package unnamed;

/** An own-source ad once loaded (AdCallbackData: price, extra info, listener of type T, show). */
public interface Consumer2<T extends ModuleHandle> extends BaseListener<T>, AdCallbackData<T> {
}
