/*
 * Holds one nested constant whose string StringDecoder.decode produces when the interface is
 * initialized.
 */
package unnamed;

public interface KeyConstants {

    interface ValueKeys {

        String value = StringDecoder.decode(new byte[]{}, new byte[]{});


    }
}
