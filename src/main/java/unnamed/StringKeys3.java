/*
 * Groups constants under nested interfaces: three integer modes numbered 0 to 2, and string labels
 * decoded once when their interface is initialized.
 */
package unnamed;

public interface StringKeys3 {

    interface Modes {
        int MODE_NONE = 0;
        int MODE_PRIMARY = 1;
        int MODE_SECONDARY = 2;
    }

    interface Labels {
        /**
         * Each label is computed by StringDecoder.decode at initialization, not on each access.
         */
        String STRING_0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STRING_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface DebugStrings {
        String STRING_0 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
