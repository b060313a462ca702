/*
 * Reads one Lottie shape group from a JsonReader that is already positioned inside the object. It
 * handles the three names in NAMES by their index: a string name, a boolean and an array of items.
 * Any other name is skipped. Each array element is handed to GroupItemParser. Absent names leave
 * null, an empty list and false in the resulting ShapeGroup.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser2 {
    private ResponseParser2() {
    }

    /**
     * The order here fixes which case index below each name selects.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "");

    public static ShapeGroup parse(JsonReader reader, LottieComposition ctx) throws IOException {
        String ver = null;
        List<ContentModel> data = new ArrayList<>();
        boolean play = false;
        // No beginObject or endObject is called, so the caller must open the object before this
        // and close it after.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    ver = reader.nextString();
                    break;
                case 1:
                    play = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel event = GroupItemParser.parse(reader, ctx);
                        // Elements that GroupItemParser returns as null are dropped, so the list
                        // can be shorter than the JSON array.
                        if (event != null)
                            data.add(event);
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Passed positionally as name, item list and hidden flag.
        return new ShapeGroup(ver, data, play);
    }
}
