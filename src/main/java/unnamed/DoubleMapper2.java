package unnamed;

public interface DoubleMapper2<T> {
    double iIll(T value);
}
