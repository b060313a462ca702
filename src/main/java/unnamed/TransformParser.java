/*
 * Reads a Lottie transform object from a JsonReader into an AnimatableTransform. parseTransform
 * matches each property name by index, hands the value to AnimatablePathValueParser or
 * AdSettingsReader, then runs most results through a static check that discards values that are
 * absent or static at a default before building the transform. The reader must sit at the object's
 * opening brace or already inside it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class TransformParser {

    /**
     * selectName returns the position of the matched name in this list, and that index alone picks
     * the switch case; unmatched names yield -1.
     */
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(
            "", "", "", "", "", "", "", "", "", ""
    );

    private static final JsonReader.Options ROOT_NAMES = JsonReader.Options.of("");

    /**
     * Private so the class is used only through its static method.
     */
    private TransformParser() {
    }

    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition context) throws IOException {
        // When the next token opens an object it is consumed and closed here; otherwise the caller
        // must already be inside the object and close it.
        boolean isNamed = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isNamed) {
            reader.beginObject();
        }

        AnimatableFloatValue p = null;
        AnimatablePathValue a = null;
        AnimatableValue<PointF, PointF> s = null;
        AnimatableScaleValue o = null;
        AnimatableFloatValue so = null;
        AnimatableFloatValue eo = null;
        AnimatableIntegerValue w = null;
        AnimatableFloatValue sk = null;
        AnimatableFloatValue sa = null;


        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    // Case 0 holds a nested object; only its index-0 member is parsed into a, and
                    // its other members are skipped before the object is closed.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(ROOT_NAMES)) {
                            case 0:
                                a = AnimatablePathValueParser.parse(reader, context);
                                break;
                            default:
                                // selectName leaves an unmatched name unread, so it must be
                                // skipped before its value.
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    s = AnimatablePathValueParser.parseSplitPosition(reader, context);
                    break;
                case 2:
                    o = AdSettingsReader.parseScale(reader, context);
                    break;
                case 3:
                    // With no break, name 3 warns and then is parsed exactly like name 4 into p.
                    context.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    p = AdSettingsReader.parseFloat(reader, context, false);
                    // An empty list gets one keyframe from 0 to 0 spanning frame 0 to the
                    // composition's end frame, and a null first start is replaced by that
                    // keyframe, so keyframe 0 always has a start value.
                    if (p.getKeyframes().isEmpty()) {
                        p.getKeyframes().add(new Keyframe<>(context, 0f, 0f, null, 0f, context.getEndFrame()));
                    } else if (p.getKeyframes().get(0).startValue == null) {
                        p.getKeyframes().set(0, new Keyframe<>(context, 0f, 0f, null, 0f, context.getEndFrame()));
                    }
                    break;
                case 5:
                    w = AdSettingsReader.parseAnimatableInteger(reader, context);
                    break;
                case 6:
                    so = AdSettingsReader.parseFloat(reader, context, false);
                    break;
                case 7:
                    eo = AdSettingsReader.parseFloat(reader, context, false);
                    break;
                case 8:
                    sk = AdSettingsReader.parseFloat(reader, context, false);

                    break;
                case 9:
                    sa = AdSettingsReader.parseFloat(reader, context, false);

                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isNamed) {
            reader.endObject();
        }

        // Values that are missing or hold their default are dropped from the transform.
        if (isZeroAnchor(a)) {
            a = null;
        }
        if (isZeroPosition(s)) {
            s = null;
        }
        if (isZeroOpacity(p)) {
            p = null;
        }
        if (isUnitScale(o)) {
            o = null;
        }
        if (isZeroRotation(sk)) {
            sk = null;
        }
        if (isZeroSkew(sa)) {
            sa = null;
        }
        // w, so and eo reach the constructor as parsed, since none of them is checked above.
        return new AnimatableTransform(a, s, o, p, w, so, eo, sk, sa);
    }


    private static boolean isZeroPosition(AnimatableValue<PointF, PointF> s) {
        if (s == null) {
            return true;
        }
        // A split-dimension position is always kept; any other counts as zero only when static
        // with a first start point of exactly (0, 0).
        return !(s instanceof AnimatableSplitDimensionPathValue) && s.isStatic() && s.getKeyframes().get(0).startValue.equals(0, 0);
    }

    private static boolean isUnitScale(AnimatableScaleValue s) {
        // Scale is dropped when null or static at exactly (1, 1) rather than at zero.
        return s == null || (s.isStatic() && s.getKeyframes().get(0).startValue.equals(1, 1));
    }

    private static boolean isZeroAnchor(AnimatablePathValue a) {
        if (a == null) {
            return true;
        }
        return a.isStatic() && a.getKeyframes().get(0).startValue.equals(0, 0);
    }

    private static boolean isZeroRotation(AnimatableFloatValue r) {
        if (r == null) {
            return true;
        }
        // The boxed start value is unboxed and compared to 0, so only an exact 0 counts;
        // isZeroOpacity and isZeroSkew apply the same test.
        return r.isStatic() && r.getKeyframes().get(0).startValue == 0;
    }

    private static boolean isZeroOpacity(AnimatableFloatValue o) {
        if (o == null) {
            return true;
        }
        return o.isStatic() && o.getKeyframes().get(0).startValue == 0;
    }

    private static boolean isZeroSkew(AnimatableFloatValue r) {
        if (r == null) {
            return true;
        }
        return r.isStatic() && r.getKeyframes().get(0).startValue == 0;
    }

}
