package unnamed;

public class TextConstants {
    /**
     * Both constants are computed once by StringDecoder, when the class is first initialized.
     */
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
