/*
 * Holds string constants produced by StringDecoder.decode: one root key plus eight keys in the
 * nested Keys interface. Interface fields are implicitly public static final, so each decode runs
 * once, when its interface is initialized.
 */
package unnamed;

public interface StringKeys2 {
    String KEY_ROOT = StringDecoder.decode(new byte[]{},
new byte[]{});

    interface Keys {
        String keyField1 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField2 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField3 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField4 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField5 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField6 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField7 = StringDecoder.decode(new byte[]{},
new byte[]{});
        String keyField8 = StringDecoder.decode(new byte[]{},
new byte[]{});
    }
}
