/*
 * Holds two string keys, each computed by StringDecoder when Keys is initialised.
 */
package unnamed;

public class StringConstants3 {
    public interface Keys {
        String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
