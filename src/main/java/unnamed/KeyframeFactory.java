/*
 * Parses one Lottie keyframe in a single pass, collecting fields by key and building the Keyframe
 * only after the object closes, so key order does not matter. Non-animated input is a bare value
 * passed to the value parser.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe: a static value, or an object with its start frame, start and end values,
 * easing control points (one pair, or one per axis when multi-dimensional), hold flag and path tangents.
 */
public class KeyframeFactory {
    /**
     * selectName returns the position in this list, which matches the case labels in parse, so
     * both must keep the same order.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final JsonReader.Options AXIS_NAMES = JsonReader.Options.of("x", "y");
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private KeyframeFactory() {
    }

    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueCallback<T> valueParser, boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        // Slot 0 holds the "o" point and slot 1 the "i" point, filled at index - 3; the per-axis
        // array below uses the same slots.
        PointF[] controlPoints = new PointF[2];
        PointF[][] axisControlPoints = new PointF[2][];
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(NAMES);
            switch (index) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                case 4:
                    // An object here means per-axis easing; anything else is read as one point
                    // with scale 1, so easing is not multiplied by the scene scale.
                    if (multiDimensional && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        axisControlPoints[index - 3] = parseAxisControlPoints(reader);
                    } else {
                        controlPoints[index - 3] = PathValueParser.INSTANCE.parse(reader, 1f);
                    }
                    break;
                case 5:
                    // Only the number 1 sets hold.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PathValueParser.INSTANCE.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PathValueParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped to keep the reader in step.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Keyframe<T> keyframe;
        if (hold) {
            // Both ends are startValue, so the value stays constant until the next keyframe; any
            // "e" value and easing read above are ignored.
            keyframe = new Keyframe<>(composition, startValue, startValue, LINEAR_INTERPOLATOR, startFrame, null);
        } else if (axisControlPoints[0] != null && axisControlPoints[1] != null) {
            // The x interpolator pairs "o" and "i" of dimension 0, and the y interpolator pairs
            // those of dimension 1.
            keyframe = new Keyframe<>(composition, startValue, endValue,
                    interpolatorFor(axisControlPoints[0][0], axisControlPoints[1][0]),
                    interpolatorFor(axisControlPoints[0][1], axisControlPoints[1][1]), startFrame, null);
        } else {
            Interpolator interpolator = controlPoints[0] != null && controlPoints[1] != null
                    ? interpolatorFor(controlPoints[0], controlPoints[1]) : LINEAR_INTERPOLATOR;
            keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        }
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /** {"x":[x of dim 0, x of dim 1], "y":[...]} (or single numbers) to one control point per dimension. */
    private static PointF[] parseAxisControlPoints(JsonReader reader) throws IOException {
        // Layout is x0, x1, y0, y1: the index is axis * 2 plus the dimension.
        float[] values = new float[4];
        reader.beginObject();
        while (reader.hasNext()) {
            int axis = reader.selectName(AXIS_NAMES);
            if (axis < 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            boolean array = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
            if (array) {
                reader.beginArray();
            }
            // A number, or the first array entry, fills both dimensions of the axis; a second
            // entry then overrides dimension 1. For example, x:[0.2,0.4] gives 0.2 and 0.4, while
            // x:0.3 gives 0.3 twice.
            values[axis * 2] = values[axis * 2 + 1] = (float) reader.nextDouble();
            if (array) {
                if (reader.hasNext()) {
                    values[axis * 2 + 1] = (float) reader.nextDouble();
                }
                // Extra entries are skipped so that endArray meets the closing bracket.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            }
        }
        reader.endObject();
        // An axis missing from the object leaves its coordinates at 0.
        return new PointF[]{new PointF(values[0], values[2]), new PointF(values[1], values[3])};
    }

    /**
     * Clamps x into 0..1, so 1.3 becomes 1 and -0.2 becomes 0, while y stays as given so easing
     * can overshoot.
     */
    private static Interpolator interpolatorFor(PointF cp1, PointF cp2) {
        // x outside 0..1 would make the easing curve loop back on itself
        return PathInterpolatorCompat.create(Math.max(0f, Math.min(1f, cp1.x)), cp1.y,
                Math.max(0f, Math.min(1f, cp2.x)), cp2.y);
    }
}
