package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeContentParser {
    private ShapeContentParser() {
    }

    private static final JsonReader.Options fieldNames = JsonReader.Options.of(
            "", "", "", "", "");

    public static ShapeData parse(
            JsonReader reader, ParseContext context) throws IOException {
        String name = null;
        AnimatablePointValue<PointF, PointF> animatablePathValue = null;
        AnimatablePointValue2
        animatableValue = null;
        AnimatableValue floatAnimatableValue = null;
        boolean hidden = false;
        while (reader.IiI1I()) {
            switch (reader.i1Il(fieldNames)) {
                case 0:
                    name = reader.Illii1();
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
                    hidden = reader.llIliliIli();
                    break;
                default:
                    reader.ll11il1I();
            }
        }

        return new ShapeData(name, animatablePathValue, animatableValue, floatAnimatableValue, hidden);
    }
}
