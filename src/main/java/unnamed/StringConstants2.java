/*
 * Exposes one string constant that StringDecoder.decode computes when the interface is first
 * initialized.
 */
package unnamed;

public interface StringConstants2 {

    public static final String value = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
