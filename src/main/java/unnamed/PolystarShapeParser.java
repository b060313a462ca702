package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "", "");

    private PolystarShapeParser() {
    }

    public static PolystarShape parse(JsonReader reader, ParseContext composition, int version) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;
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
                    points = AdSettingsReader.parseAnimatableFloat(reader, composition, false);
                    break;
                case 3:
                    position = AnimatablePathValueParser.parse(reader, composition);
                    break;
                case 4:
                    rotation = AdSettingsReader.parseAnimatableFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AdSettingsReader.parseAnimatableFloatDefault(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AdSettingsReader.parseAnimatableFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AdSettingsReader.parseAnimatableFloatDefault(reader, composition);
                    break;
                case 8:
                    innerRoundedness = AdSettingsReader.parseAnimatableFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
                outerRoundedness, hidden, reversed);
    }
}
