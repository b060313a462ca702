package unnamed;

public final class AdConstants {
    //测试开关
    public static final boolean debug = false;
    //错误码
    public static final int errorCode = 30010;
    public static final String keyPrimary = StringDecoder.instance(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.instance(new byte[]{}, new byte[]{});
    public static final String keyTertiary = StringDecoder.instance(new byte[]{}, new byte[]{});
    public static final String keyQuaternary = StringDecoder.instance(new byte[]{}, new byte[]{});
}
