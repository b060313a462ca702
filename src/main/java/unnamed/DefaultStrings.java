/*
 * Holds one shared text constant, which StringDecoder computes once when the interface
 * initializes.
 */
package unnamed;

public interface DefaultStrings {

    String DEFAULT_TEXT = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
}
