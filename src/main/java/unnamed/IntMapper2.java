package unnamed;

public interface IntMapper2<T> {
    int iIll(T value);
}
