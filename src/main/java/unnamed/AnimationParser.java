package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimationParser {
    private AnimationParser() {
    }

    public static ParsedAnimation parse(JsonReader reader, ParseContext context) throws IOException {
        boolean isLegacy = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        KeyframeData model = KeyframeListParser.parse(reader, context, ScaleUtils.dpScale(), PathValueParser.INSTANCE, isLegacy, false);
        return new ParsedAnimation(context, model);
    }
}
