/*
 * Reads the fields of one JSON object from a Lottie moshi JsonReader into a ShapePath. Each name
 * is matched against nameOptions, giving a string, an int, a nested value read by
 * AdSettingsReader, and a boolean. Values under unmatched names are skipped. Absent fields stay
 * null, 0, null and false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ResponseParser {
    public static JsonReader.Options nameOptions = JsonReader.Options.of("", "", "", "");

    private ResponseParser() {
    }

    public static ShapePath parseResponse(JsonReader jsonReader, LottieComposition parseContext) throws IOException {
        int index = 0;
        String token = null;
        boolean retry = false;

        AnimatableShapeValue adSettings = null;
        // The caller must already have begun the object; the loop stops at its end without
        // consuming the closing brace.
        while (jsonReader.hasNext()) {
            // selectName returns the matched name's position in nameOptions, or -1 when no name
            // matches, which falls to default.
            switch (jsonReader.selectName(nameOptions)) {
                case 0:
                    token = jsonReader.nextString();
                    break;
                case 1:
                    index = jsonReader.nextInt();
                    break;
                case 2:
                    adSettings = AdSettingsReader.parseAdSettings(jsonReader, parseContext);
                    break;
                case 3:
                    retry = jsonReader.nextBoolean();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        return new ShapePath(token, index, adSettings, retry);
    }
}
