/*
 * Holds one decoded string constant under the nested Keys interface.
 */
package unnamed;

public interface StringHolder {

    interface Keys {

        String VALUE = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
