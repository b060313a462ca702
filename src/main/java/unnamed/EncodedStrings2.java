package unnamed;

public class EncodedStrings2 {
	public static final String ENCODED_STRING_01 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_02 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_03 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_04 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_05 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_06 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_07 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_08 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_09 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_10 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_11 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_12 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_13 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_14 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_15 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_16 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_17 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_18 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_19 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_20 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_21 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_22 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_23 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_24 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_25 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_26 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_27 = StringDecoder.instance(new byte[]{}, new byte[]{});
	public static final String ENCODED_STRING_28 = StringDecoder.instance(new byte[]{}, new byte[]{});

}
