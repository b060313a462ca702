/*
 * Reads one Lottie rectangle shape object from a JsonReader and builds a RectangleShape from the
 * properties it finds. Each property name is matched against five options by index, and each
 * option is parsed by its own reader. Properties that are absent leave their field null, or false
 * for hidden. The caller must already have entered the object, because the loop only consumes
 * names until hasNext is false and never calls beginObject or endObject.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeContentParser {
    private ShapeContentParser() {
    }

    /**
     * The order of these options fixes the case numbers used in the switch below.
     */
    private static final JsonReader.Options fieldNames = JsonReader.Options.of(
            "", "", "", "", "");

    public static RectangleShape parse(
            JsonReader reader, LottieComposition context) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> animatablePathValue = null;
        AnimatablePointValue
        animatableValue = null;
        AnimatableFloatValue floatAnimatableValue = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            // selectName returns -1 for a name not among the options, which falls to default.
            switch (reader.selectName(fieldNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    animatablePathValue = AnimatablePathValueParser.parse(reader, context);
                    break;
                case 2:
                    animatableValue = AdSettingsReader.parsePoint(reader, context);
                    break;
                case 3:
                    floatAnimatableValue = AdSettingsReader.parseFloat(reader, context);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Skipping the value of an unknown property keeps the reader positioned on the
                    // next name.
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, animatablePathValue, animatableValue, floatAnimatableValue, hidden);
    }
}
