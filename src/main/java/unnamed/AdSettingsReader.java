/*
 * Static entry points that each read one animatable property through
 * KeyframesParser.parseKeyframes. Each picks a value parser and a scale factor, then wraps the
 * keyframes in the matching Animatable type. Values in screen units are multiplied by
 * Utils.dpScale(), while unitless ones use a factor of 1. The point reader alone passes true as
 * the last parseKeyframes argument.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;

/**
 * Reads the animatable values of shapes and transforms: the property object's keyframes, each value
 * read by the matching Lottie value parser.
 */
public class AdSettingsReader {
    private AdSettingsReader() {
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        // Defaults isDp to true, so floats are scaled unless the caller uses the three-argument
        // form with false.
        return parseFloat(reader, composition, true);
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        // With a dpScale of 2, a stored 10 becomes 20. With isDp false the factor is 1 and 10
        // stays 10.
        return new AnimatableFloatValue(KeyframesParser.parseKeyframes(reader, composition, isDp ? Utils.dpScale() : 1f,
                FloatParser.INSTANCE::parse, false));
    }

    public static AnimatableIntegerValue parseAnimatableInteger(JsonReader reader, LottieComposition composition) throws IOException {
        // Integers are never scaled.
        return new AnimatableIntegerValue(KeyframesParser.parseKeyframes(reader, composition, 1f, IntegerParser.INSTANCE::parse, false));
    }

    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        // Points are positions, so they use dpScale. This is the only reader that passes true as
        // the final flag.
        return new AnimatablePointValue(KeyframesParser.parseKeyframes(reader, composition, Utils.dpScale(),
                PointFParser.INSTANCE::parse, true));
    }

    public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        // Scale values are unitless, so the factor stays 1.
        return new AnimatableScaleValue(KeyframesParser.parseKeyframes(reader, composition, 1f, ScaleXYParser.INSTANCE::parse, false));
    }

    public static AnimatableShapeValue parseAdSettings(JsonReader reader, LottieComposition composition) throws IOException {
        // Shape data carries vertex positions, so it is scaled by dpScale.
        return new AnimatableShapeValue(KeyframesParser.parseKeyframes(reader, composition, Utils.dpScale(),
                ShapeDataParser.INSTANCE::parse, false));
    }

    public static AnimatableGradientColorValue parseDashPattern(JsonReader reader, LottieComposition composition, int points) throws IOException {
        // Builds a new GradientColorParser on every call, using the given number of colour points.
        // Colours are not scaled.
        return new AnimatableGradientColorValue(KeyframesParser.parseKeyframes(reader, composition, 1f,
                new GradientColorParser(points)::parse, false));
    }
}
