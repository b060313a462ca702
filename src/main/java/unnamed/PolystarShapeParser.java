/*
 * Reads one Lottie polystar shape object from a JsonReader. Each key is matched against
 * PROPERTY_NAMES by index and its value is parsed into a local, while unknown keys are skipped.
 * The locals, null where absent, then build a PolystarShape. The caller must position the reader
 * inside the object and consume its end afterwards, since the loop stops at hasNext false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
    /**
     * The order of these options fixes the switch case numbers, from 0 for the name to 10 for the
     * direction flag. Reordering them requires renumbering the cases.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "", "");

    private PolystarShapeParser() {
    }

    public static PolystarShape parse(JsonReader reader, LottieComposition composition, int version) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
        // The default direction comes from the file version: 3 gives reversed true and any other
        // value gives false. An explicit key at case 10 overrides this default.
        boolean reversed = version == 3;

        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    // Points, rotation and both roundness values use the three-argument parseFloat
                    // with false, while the two radii use the two-argument form; the difference
                    // lies in AdSettingsReader.
                    points = AdSettingsReader.parseFloat(reader, composition, false);
                    break;
                case 3:
                    // Position is parsed as a point-valued animatable, not a float.
                    position = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 4:
                    rotation = AdSettingsReader.parseFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AdSettingsReader.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AdSettingsReader.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AdSettingsReader.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AdSettingsReader.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    // Compared against 3 regardless of version: a value of 3 gives true and 1
                    // gives false.
                    reversed = reader.nextInt() == 3;
                    break;
                // For an unmatched name, selectName does not consume it, so both the name and its
                // value must be skipped to keep the reader aligned.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Keys that never appeared leave their fields null, and hidden stays false.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
                outerRoundedness, hidden, reversed);
    }
}
