/*
 * Declares 58 string constants, each computed by StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public interface StringConstants7
{
    /**
     * Interface fields are implicitly public static final. Each decode call therefore runs once,
     * in declaration order, when the interface is initialized. An exception from any of these
     * calls surfaces as ExceptionInInitializerError on first access to the interface.
     */
    String ENCODED_STRING_1 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_2 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_3 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_4 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_5 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_6 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_7 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_8 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_9 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_10 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_11 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_12 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_13 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_14 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_15 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_16 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_17 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_18 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_19 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_20 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_21 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_22 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_23 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_24 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_25 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_26 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_27 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_28 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_29 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_30 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_31 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_32 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_33 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_34 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_35 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_36 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_37 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_38 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_39 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_40 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_41 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_42 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_43 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_44 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_45 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_46 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_47 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_48 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_49 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_50 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_51 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_52 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_53 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_54 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_55 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_56 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_57 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_58 = StringDecoder.decode(new byte[] {},
            new byte[] {});
}
