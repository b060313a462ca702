/*
 * Reads one gradient-stroke object from a Lottie JSON stream into a GradientStroke. A single pass
 * walks the object's keys, matches each against STROKE_OPTIONS by position and routes its value to
 * a local field. Nested objects and arrays are parsed inline with their own option tables, and
 * animatable values are read through AdSettingsReader. After the loop, a missing opacity gets a
 * default before every field goes to the GradientStroke constructor.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientStrokeParser {

  /**
   * Key table for the stroke object. selectName returns the position of the matched key, so this
   * order must line up with the case numbers in parse; reordering it would route values to the
   * wrong fields.
   */
  private static final JsonReader.Options STROKE_OPTIONS = JsonReader.Options.of("", "", "", "", "", "", "", "", "",
      "", "", "");

  /**
   * Keys of the nested object handled in case 1: position 0 is the index, position 1 is the value
   * passed to parseDashPattern.
   */
  private static final JsonReader.Options DASH_OPTIONS = JsonReader.Options.of("", "");

  /**
   * Keys of each element of the case 11 array: position 0 is the type tag, position 1 is the
   * animated float.
   */
  private static final JsonReader.Options ITEM_OPTIONS = JsonReader.Options.of("", "");

  private GradientStrokeParser() {
  }

  /**
   * Expects the reader to be already inside the stroke object, because the loop reads keys
   * directly and never calls endObject; the caller opens and closes it.
   */
  public static GradientStroke parse(JsonReader reader, LottieComposition parseContext)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue dashPatternValue = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableFloatValue gradientColor = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // When their keys are absent, miterLimit stays 0 and hidden stays false; the other fields stay
    // null, except opacity.
    float miterLimit = 0f;
    boolean hidden = false;

    // Collects the animated values from case 11 and is passed to GradientStroke even when it is
    // empty.
    List<AnimatableFloatValue> colors = new ArrayList<>();

    while (reader.hasNext()) {
      // An unmatched key yields -1 and falls to default, which skips both the name and its value.
      switch (reader.selectName(STROKE_OPTIONS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          // Stays -1 unless its key comes before the value key in the object, because
          // parseDashPattern reads index at the moment case 1 is reached.
          int index = -1;
          while (reader.hasNext()) {
            switch (reader.selectName(DASH_OPTIONS)) {
              case 0:
                index = reader.nextInt();
                break;
              case 1:
                dashPatternValue = AdSettingsReader.parseDashPattern(reader, parseContext, index);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AdSettingsReader.parseAnimatableInteger(reader, parseContext);
          break;
        case 3:
          // Only 1 selects LINEAR; any other integer, such as 0 or 2, selects RADIAL.
          gradientType = reader.nextInt() == 1
              ? GradientType.LINEAR
              : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AdSettingsReader.parsePoint(reader, parseContext);
          break;
        case 5:
          endPoint = AdSettingsReader.parsePoint(reader, parseContext);
          break;
        case 6:
          width = AdSettingsReader.parseFloat(reader, parseContext);
          break;
        case 7:
          // The JSON value is 1-based, so 1 maps to the first enum constant and 2 to the second;
          // 0, or a number past the constant count, throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            // These are reset for each array element, so values from one element never carry into
            // the next.
            String data_type = null;
            AnimatableFloatValue gradient_colors = null;
            while (reader.hasNext()) {
              switch (reader.selectName(ITEM_OPTIONS)) {
                case 0:
                  data_type = reader.nextString();
                  break;
                case 1:
                  gradient_colors = AdSettingsReader.parseFloat(reader, parseContext);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // An element whose tag matches neither branch is parsed but dropped.
            if (data_type.equals("")) {
              gradientColor = gradient_colors;
            } else if (data_type.equals("") || data_type.equals("")) {
              // The composition flag is set as soon as any element is added to colors.
              parseContext.setHasDashPattern(true);
              colors.add(gradient_colors);
            }
          }
          reader.endArray();
          // A lone entry is duplicated, so [a] becomes [a, a].
          if (colors.size() == 1) {
            colors.add(colors.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Without an opacity key, the stroke gets a static opacity of 100 as a single keyframe, so the
    // constructor never receives null here.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.<Keyframe<Integer>>singletonList(
          new Keyframe<>(100)));
    }

    // Arguments follow the constructor's order rather than the parse order; for example, the
    // colors list is passed before the single gradientColor value.
    return new GradientStroke(
        name, gradientType, dashPatternValue,opacity, startPoint, endPoint, width, capType, joinType, miterLimit, colors,
        gradientColor, hidden);
  }
}
