/*
 * Reads one path keyframe from Lottie JSON. It parses a generic PointF keyframe and then wraps it
 * in a PathKeyframe bound to the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class AnimationParser {
    private AnimationParser() {
    }

    public static PathKeyframe parse(JsonReader reader, LottieComposition context) throws IOException {
        // The flag is true only when the next token opens a JSON object.
        boolean isLegacy = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        // Point values are scaled by the device's dp factor and decoded by PathValueParser.
        Keyframe<PointF> model = KeyframeFactory.parse(reader, context, Utils.dpScale(), PathValueParser.INSTANCE, isLegacy, false);
        return new PathKeyframe(context, model);
    }
}
