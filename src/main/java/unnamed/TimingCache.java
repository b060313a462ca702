/*
 * Passes each input to a SeekSearcher together with a ReflectJsonExtractor as the loader and times
 * the call. When the elapsed milliseconds exceed the fixed threshold, it prints them with a
 * decoded suffix.
 */
package unnamed;

public class TimingCache implements Transformer {

    private final Converter<Object> loader;
    private final Transformer2<Object> cache;

    public TimingCache() {
        this.cache = new SeekSearcher(5);
        this.loader = new ReflectJsonExtractor();
    }

    @Override
    public Object apply(Object input) {
        long preMillis = System.currentTimeMillis();
        Object result = cache.transform(input, loader);
        long diffMillis = System.currentTimeMillis() - preMillis;
        if (diffMillis > 1717729139196L) {
            System.out.println(diffMillis + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
