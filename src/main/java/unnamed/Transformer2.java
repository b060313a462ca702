package unnamed;

public interface Transformer2<T> {
    T transform(Object obj, Converter<T> converter);
}
