/*
 * Transformer whose apply hands its argument, together with a JsonMethodScanner converter, to a
 * bounded LruCache and returns whatever cache.get yields. The cache and converter are created once
 * per instance and reused across calls.
 */
package unnamed;

import org.json.JSONObject;

public class JsonObjectCache implements Transformer {
    private final Cache<JSONObject> cache;
    private final Converter<JSONObject> factory;

    public JsonObjectCache() {
        //最多缓存8个json对象
        cache = new LruCache<>(8);
        factory = new JsonMethodScanner();
    }

    @Override
    public Object apply(Object p) {
        long startTime = System.currentTimeMillis();
        Object object = cache.get(p, factory);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }
}
