/*
 * Abstract test for whether a request is accepted; it may throw.
 */
package unnamed;

public abstract class RequestFilter {

    public abstract boolean accept(CacheKey request) throws Exception;

}
