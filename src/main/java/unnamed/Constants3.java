/*
 * Holds a single string constant, computed by StringDecoder.decode when the nested interface is
 * first initialized.
 */
package unnamed;

public interface Constants3 {

    interface StringConstants {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
