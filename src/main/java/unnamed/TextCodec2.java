/*
 * One shared instance with no state serves as both encoder and decoder. Encoding with NO_WRAP puts
 * no line breaks in the output.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 编解码
 */
public final class TextCodec2 {

    private static final TextCodec2 INSTANCE = new TextCodec2();

    private TextCodec2() {
    }

    public static TextCodec2 encoder() {
        return INSTANCE;
    }

    public static TextCodec2 decoder() {
        return INSTANCE;
    }

    public TextCodec2 getEncoder() {
        return this;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        // Throws IllegalArgumentException when the text is not valid Base64.
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
