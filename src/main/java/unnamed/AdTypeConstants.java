/*
 * Wraps an int ad type in TaggedValue2, with named values 1, 2 and 3.
 */
package unnamed;

/**
 * 广告类型常量
 */
public class AdTypeConstants extends TaggedValue2 {
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_THIRD = 3;

    public AdTypeConstants(int type) {
        super(type);
    }
}
