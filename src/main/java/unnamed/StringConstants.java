/*
 * Holds two constants, computed once by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface StringConstants {
    String firstEncodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondEncodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
}
