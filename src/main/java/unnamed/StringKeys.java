/*
 * Holds four string constants, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface StringKeys {
   String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
   String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
}
