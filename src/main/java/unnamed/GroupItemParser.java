/*
 * Dispatches one shape-group JSON object to the parser for its "ty" type. Fields are read only
 * until "ty" is found, remembering a "d" direction seen earlier. The same reader, still inside the
 * object, then goes to the chosen parser. Any fields that remain are skipped and the object is
 * closed here.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one item of a shape group by its type ("ty"); an item of a type without a parser here gives null.
 */
public class GroupItemParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ty", "d");

    private GroupItemParser() {
    }

    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        // "d" (2 normal, 3 reversed) may come before "ty"
        int direction = 2;
        reader.beginObject();
        // The loop stops right after "ty" so the sub-parser reads the remaining fields. For
        // example, {"d":3,"ty":"el",...} passes direction 3, but {"ty":"el","d":3,...} passes the
        // default 2.
        while (type == null && reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    type = reader.nextString();
                    break;
                case 1:
                    direction = reader.nextInt();
                    break;
                default:
                    // Other names are skipped along with their values so the reader stays aligned.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        ContentModel model = null;
        // An object with no "ty" gives null without a warning; an unknown type gives null and adds
        // a composition warning.
        if (type != null) {
            switch (type) {
                case "gr":
                    model = ResponseParser2.parse(reader, composition);
                    break;
                case "gs":
                    model = GradientStrokeParser.parse(reader, composition);
                    break;
                case "tr":
                    model = TransformParser.parseTransform(reader, composition);
                    break;
                case "sh":
                    model = ResponseParser.parseResponse(reader, composition);
                    break;
                case "el":
                    model = EllipseShapeParser.parseLayer(reader, composition, direction);
                    break;
                case "rc":
                    model = ShapeContentParser.parse(reader, composition);
                    break;
                case "sr":
                    model = PolystarShapeParser.parse(reader, composition, direction);
                    break;
                case "rd":
                    model = ModelParser.parse(reader, composition);
                    break;
                default:
                    composition.addWarning("Unknown shape type " + type);
            }
        }
        // Drains whatever the sub-parser left, or every remaining field for an unknown type, so
        // endObject finds the object's end.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
