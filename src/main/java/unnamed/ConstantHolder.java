/*
 * Groups constants into nested interfaces. Three groups hold strings, each produced when its
 * interface is initialized by passing two byte arrays to StringDecoder.decode. A fourth group
 * holds four int status codes. Interface fields are implicitly public, static and final, so any
 * class can read them, as in ConstantHolder.ConfigKeysB.KEY_B01, without implementing the
 * interface.
 */
package unnamed;

public interface ConstantHolder {

    /**
     * The decode calls in each string group run when that nested interface is first initialized.
     * An exception thrown inside StringDecoder therefore shows up at the first read of any key in
     * that group, wrapped in an ExceptionInInitializerError.
     */
    interface ConfigKeysA {
        String KEY_A1 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_A2 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_A3 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    interface ConfigKeysB {
        String KEY_B01 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B02 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B03 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B04 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B05 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B06 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B07 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B08 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B09 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B10 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B11 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B12 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B13 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B14 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_B15 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    interface ConfigKeysC {
        String KEY_C1 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_C2 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String KEY_C3 = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    /**
     * These ints are compile-time constants, so the compiler copies their values into calling
     * classes; changing one requires recompiling those callers.
     */
    interface StatusCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }

}
