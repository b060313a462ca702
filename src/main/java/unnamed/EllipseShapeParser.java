/*
 * Reads one ellipse-shape JSON object field by field from a streaming reader and builds a
 * CircleShape from the name, position, size, direction and hidden values it collected. Each field
 * is chosen by its index among the five NAMES options, and any field that matches none of them is
 * skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class EllipseShapeParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private EllipseShapeParser() {
    }

    public static CircleShape parseLayer(JsonReader jsonReader, LottieComposition parseContext, int direction) throws IOException {
        // The caller's direction sets the default, and a direction read from the JSON at index 4
        // overrides it; only the value 3 counts as reversed, so a caller direction of 2 with a
        // JSON value of 3 gives reversed true.
        boolean reversed = direction == 3;
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            int nameIndex = jsonReader.selectName(NAMES);
            if (nameIndex == 0) {
                name = jsonReader.nextString();
            } else if (nameIndex == 1) {
                position = AnimatablePathValueParser.parseSplitPosition(jsonReader, parseContext);
            } else if (nameIndex == 2) {
                size = AdSettingsReader.parsePoint(jsonReader, parseContext);
            } else if (nameIndex == 3) {
                hidden = jsonReader.nextBoolean();
            } else if (nameIndex != 4) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                reversed = jsonReader.nextInt() == 3;
            }
        }
        // Fields missing from the object stay null or false when the shape is built.
        return new CircleShape(name, position, size, reversed, hidden);
    }
}
