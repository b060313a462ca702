/*
 * Static helpers that read floats, colors and points from a streaming JsonReader, each leaving the
 * reader just past what it consumed. A float may be a bare number or an array whose first element
 * is used. parsePoint picks from the next token whether a point is an array, an object or two
 * numbers inside an array the caller opened, and every coordinate is multiplied by the given
 * scale. Colors come from arrays of fractional channels, and tokens that fit no case raise
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ValueParser {
    /**
     * Two field names matched by position: index 0 fills x and index 1 fills y in
     * parseObjectPoint; any other name is skipped.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("", "");

    /**
     * Private constructor: the class has only static members.
     */
    private ValueParser() {
    }

    public static float parseFloat(JsonReader jsonReader) throws IOException {
        JsonReader.Token peek = jsonReader.peek();
        switch (peek) {
            // For an array only the first element is the value; the rest are skipped so endArray
            // meets the closing bracket, e.g. [2.5, 7] gives 2.5.
            case BEGIN_ARRAY:
                jsonReader.beginArray();
                float value = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return value;
            case NUMBER:
                return (float) jsonReader.nextDouble();
            default:
                // Strings, booleans, nulls and objects all end up here.
                throw new IllegalArgumentException("Unknown value for token of type " + peek);

        }
    }

    /**
     * The reader must already be inside an array at a number: reads x and y and skips the
     * remaining elements but leaves the closing bracket to the caller, e.g. [3, 4] with scale 2
     * gives (6, 8).
     */
    private static PointF parseNumberPoint(JsonReader jsonReader, float scale) throws IOException {
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    @ColorInt
    public static int parseColor(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        // Channels are fractions scaled by 255 and truncated, e.g. 0.5 becomes 127 because 127.5
        // is cut toward zero.
        int r = (int) (jsonReader.nextDouble() * 255.0d);
        int g = (int) (jsonReader.nextDouble() * 255.0d);
        int b = (int) (jsonReader.nextDouble() * 255.0d);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        // Alpha is always 255; a fourth array element is skipped, not used as alpha.
        return Color.argb(255, r, g, b);
    }

    private static PointF parseArrayPoint(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginArray();
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        // Any elements after x and y are skipped until the closing bracket, which endArray then
        // consumes.
        while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Expects an array of arrays; each inner array is opened here, parsePoint sees its first
     * token, usually a number handled by parseNumberPoint, and this loop closes it, e.g.
     * [[1,2],[3,4]] with scale 1 gives (1,2) and (3,4).
     */
    public static List<PointF> parsePointList(JsonReader jsonReader, float scale) throws IOException {
        List<PointF> arrayList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            arrayList.add(parsePoint(jsonReader, scale));
            jsonReader.endArray();
        }
        // The loop stops at the first element that is not an array, and endArray then requires the
        // outer array to be finished.
        jsonReader.endArray();
        return arrayList;
    }

    private static PointF parseObjectPoint(JsonReader jsonReader, float f) throws IOException {
        jsonReader.beginObject();
        // A missing coordinate stays 0 before scaling, e.g. only the index-0 name set to 5 with
        // scale 2 gives (10, 0).
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(OPTIONS)) {
                case 0:
                    // Each coordinate goes through parseFloat, so it may be a number or an array
                    // whose first element is taken.
                    f2 = parseFloat(jsonReader);
                    break;
                case 1:
                    f3 = parseFloat(jsonReader);
                    break;
                default:
                    // selectName returns -1 for an unmatched name without consuming it, so both
                    // the name and its value are skipped here.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return new PointF(f2 * f, f3 * f);
    }

    /**
     * Dispatches on the next token without consuming it; a bare NUMBER means the caller is already
     * inside the array that holds the coordinates.
     */
    public static PointF parsePoint(JsonReader jsonReader, float f) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_ARRAY:
                return parseArrayPoint(jsonReader, f);
            case BEGIN_OBJECT:
                return parseObjectPoint(jsonReader, f);
            case NUMBER:
                return parseNumberPoint(jsonReader, f);
            default:
                // peek() is called again only to build the message; it does not consume the token.
                throw new IllegalArgumentException("Unknown point starts with " + jsonReader.peek());
        }
    }
}
