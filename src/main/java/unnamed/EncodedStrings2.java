/*
 * Holds string constants, each produced by passing a pair of byte arrays to StringDecoder.decode.
 */
package unnamed;

/**
 * The fields are static finals, so each decode call runs once, in declaration order, when the
 * class is first initialized; later reads get the stored String without decoding again.
 */
public class EncodedStrings2 {
	/**
	 * If decode throws for any pair, class initialization fails with ExceptionInInitializerError
	 * and none of the constants here can be read, so a change to any single pair of arrays affects
	 * the whole class.
	 */
	public static final String ENCODED_STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Constants are numbered consecutively from 01 to 28, and one added after this line would be
	 * decoded last during initialization.
	 */
	public static final String ENCODED_STRING_28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
