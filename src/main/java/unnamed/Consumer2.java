package unnamed;

public interface Consumer2<T extends ModuleHandle> extends BaseListener<T> {
}
