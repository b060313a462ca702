/*
 * Holds string values that are each produced during class initialization by passing a pair of byte
 * arrays to StringDecoder.decode. The outer class's fields are computed in source order the first
 * time the class is initialized. The nested StringConstants interface is initialized separately,
 * only when one of its own fields is first read. The outer fields come in two groups: fifty-one
 * final fields, then eleven reassignable ones.
 */
package unnamed;

/**
 * If any decode call in this class throws, initialization of the whole class fails with
 * ExceptionInInitializerError and every later use of the class raises NoClassDefFoundError. No
 * single field can be used apart from the others.
 */
public class EncodedStrings3 {

    /**
     * Interface fields are implicitly public, static and final. Their initializers are method
     * calls rather than compile-time constants, so reading either one goes through the field and
     * triggers this interface's own initialization, not that of the enclosing class.
     */
    public interface StringConstants {
        /**
         * Decoded before encodedConstant02, because interface field initializers also run in
         * textual order.
         */
        String encodedConstant01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String encodedConstant02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Not a compile-time constant, so callers read this field at run time instead of having its
     * value inlined. Touching any static field of EncodedStrings3 runs all sixty-two outer decode
     * calls at once.
     */
    public static final String encodedString01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString26 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString27 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString28 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString29 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString30 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString31 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString32 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString33 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString34 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString35 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString36 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString37 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString38 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString39 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString40 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString41 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString42 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString43 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString44 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString45 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString46 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString47 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString48 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString49 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString50 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedString51 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Unlike the fields above, this field and the following encodedValue fields are not final. Any
     * code can overwrite them after initialization, so a read returns whatever was last assigned,
     * not necessarily the decoded value.
     */
    public static String encodedValue01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static String encodedValue10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Its initializer runs last among the outer class's fields, so once initialization completes
     * every field above already holds its decoded result.
     */
    public static String encodedValue11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
