/*
 * Holds fifteen string constants, each produced by a StringDecoder.decode call when the interface
 * is first initialized. As interface fields they are implicitly public static final, so every
 * class that uses them shares the same decoded values.
 */
package unnamed;

/**
 * 解码得到的字符串常量。
 */
public interface ConfigKeys2 {
    /**
     * Interface fields are initialized in declaration order, so the decode calls run once each,
     * top to bottom, on the first access to any of these fields.
     */
    String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EIGHTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NINTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ELEVENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TWELFTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRTEENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTEENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTEENTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
