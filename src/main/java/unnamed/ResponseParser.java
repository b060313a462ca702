package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ResponseParser {
    public static JsonReader.Options nameOptions = JsonReader.Options.of("", "", "", "");

    private ResponseParser() {
    }

    public static ParsedResponse parseResponse(JsonReader jsonReader, ParseContext parseContext) throws IOException {
        int index = 0;
        String token = null;
        boolean retry = false;

        AdSettings adSettings = null;
        while (jsonReader.hasNext()) {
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
                    jsonReader.ll11il1I();
            }
        }
        return new ParsedResponse(token, index, adSettings, retry);
    }
}
