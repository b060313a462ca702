/*
 * Reads a color from Lottie's JSON stream as three or four numbers, optionally wrapped in an
 * array, and packs them into an ARGB int. The parser keeps no state, so the single INSTANCE serves
 * every caller.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueCallback<Integer> {

    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        boolean arrayStarted = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (arrayStarted) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();

        double a = 1.0d;
        // Alpha is optional and stays fully opaque when absent.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }

        if (arrayStarted) {
            reader.endArray();
        }

        // Components given in the 0..1 range are scaled up to 0..255
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0;
            g *= 255.0;
            b *= 255.0;
            if (a <= 1.0) {
                a *= 255;
            }
        }

        // E.g. [1, 0.5, 0] scales to r=255, g=127.5, b=0, a=255 and truncates to argb(255, 255,
        // 127, 0); [255, 0, 0] is left unscaled because r is above 1.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
