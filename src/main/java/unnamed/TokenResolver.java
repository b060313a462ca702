/*
 * Abstract lookup mapping an access string to a CacheKey, which may throw.
 */
package unnamed;

public abstract class TokenResolver {
    public abstract CacheKey resolve(String access) throws Exception;
}
