/*
 * Groups shared constants: integer permission bit flags and three sets of strings produced by
 * StringDecoder.decode from pairs of byte arrays. The ints are compile-time constants that callers
 * inline, while each string is computed when its nested interface is initialized, on first use of
 * one of its fields.
 */
package unnamed;

public interface Constants4 {
    /**
     * Each flag takes its own bit, so flags combine with | and are tested with &.
     */
    interface Flags {
        int WRITE = 2;
        int EXECUTE = 4;
        int READ = 1;
        /**
         * 1 | 2 gives 3, and EXECUTE (4) lies outside this mask. Changing any value here requires
         * recompiling callers, since they hold inlined copies.
         */
        int READ_WRITE = READ | WRITE;
    }

    /**
     * Twenty-five decoded texts, all decoded together when this interface is first initialized.
     */
    interface PrimaryTexts {
        /**
         * The method call makes this field a non-constant, so callers read it from the interface
         * at run time rather than copying it in at compile time.
         */
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Ten more decoded texts, initialized separately from PrimaryTexts.
     */
    interface SecondaryTexts {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
    /**
     * Three decoded texts, initialized on first use like the other groups.
     */
    interface TertiaryTexts {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
