/*
 * Parses a Lottie position property from JSON. parse reads either an array of keyframes, each
 * through AnimationParser and then linked by KeyframesParser, or a single static point.
 * parseSplitPosition reads the wrapping object: it prefers the "k" path and otherwise builds a
 * position from separate x and y float values, skipping unknown keys.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a position: a motion path of keyframes (or one static point), or separate x and y values.
 */
public class AnimatablePathValueParser {
    /**
     * The order of the names fixes the indices that selectName returns: 0 for "k", 1 for "x", 2
     * for "y".
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    private AnimatablePathValueParser() {
    }

    public static AnimatablePathValue parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        // An array means animated keyframes. Anything else is read as one point, so a static
        // position still becomes a list with one keyframe.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(AnimationParser.parse(reader, composition));
            }
            reader.endArray();
            KeyframesParser.linkKeyframes(keyframes);
        } else {
            // Utils.dpScale() is passed as the scale for the point.
            keyframes.add(new Keyframe<>(PathValueParser.INSTANCE.parse(reader, Utils.dpScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    /** {"k": path} gives the path; {"x": .., "y": ..} gives a position whose axes animate apart. */
    public static AnimatableValue<PointF, PointF> parseSplitPosition(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatablePathValue path = null;
        AnimatableFloatValue x = null;
        AnimatableFloatValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    path = parse(reader, composition);
                    break;
                case 1:
                    x = AdSettingsReader.parseFloat(reader, composition);
                    break;
                case 2:
                    y = AdSettingsReader.parseFloat(reader, composition);
                    break;
                default:
                    // On an unknown name selectName does not consume it, so the name is skipped
                    // before its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // When "k" is present, x and y are ignored. When none of the three keys appears, both axes
        // are null in the split value.
        return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
    }
}
