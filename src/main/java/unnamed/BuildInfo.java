package unnamed;

public final class BuildInfo {

    public static final int VERSION_CODE = 1000200;

    public static final boolean ENABLE_LOGGING = false;

    public static final String STRING_CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
