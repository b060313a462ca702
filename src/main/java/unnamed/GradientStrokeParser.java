package unnamed;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientStrokeParser {

  private static final JsonReader.Options STROKE_OPTIONS = JsonReader.Options.of("", "", "", "", "", "", "", "", "",
      "", "", "");

  private static final JsonReader.Options DASH_OPTIONS = JsonReader.Options.of("", "");

  private static final JsonReader.Options ITEM_OPTIONS = JsonReader.Options.of("", "");

  private GradientStrokeParser() {
  }

  public static GradientStrokeModel parse(JsonReader reader, ParseContext parseContext)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    DashPatternValue dashPatternValue = null;
    AnimatableIntegerValue opacity = null;
    AnimatablePointValue2 startPoint = null;
    AnimatablePointValue2 endPoint = null;
    AnimatableValue gradientColor = null;
    AnimatableValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;

    List<AnimatableValue> colors = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(STROKE_OPTIONS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          reader.beginObject();
          int index = -1;
          while (reader.hasNext()) {
            switch (reader.selectName(DASH_OPTIONS)) {
              case 0:
                index = reader.nextInt();
                break;
              case 1:
                dashPatternValue = ValueParsers.parseDashPattern(reader, parseContext, index);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = ValueParsers.parseAnimatableInteger(reader, parseContext);
          break;
        case 3:
          gradientType = reader.nextInt() == 1
              ? GradientType.LINEAR
              : GradientType.RADIAL;
          break;
        case 4:
          startPoint = ValueParsers.parsePoint(reader, parseContext);
          break;
        case 5:
          endPoint = ValueParsers.parsePoint(reader, parseContext);
          break;
        case 6:
          width = ValueParsers.parseAnimatableValue(reader, parseContext);
          break;
        case 7:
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
            String data_type = null;
            AnimatableValue gradient_colors = null;
            while (reader.hasNext()) {
              switch (reader.selectName(ITEM_OPTIONS)) {
                case 0:
                  data_type = reader.nextString();
                  break;
                case 1:
                  gradient_colors = ValueParsers.parseAnimatableValue(reader, parseContext);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            if (data_type.equals("")) {
              gradientColor = gradient_colors;
            } else if (data_type.equals("") || data_type.equals("")) {
              parseContext.setHasDashPattern(true);
              colors.add(gradient_colors);
            }
          }
          reader.endArray();
          if (colors.size() == 1) {
            colors.add(colors.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.<Keyframe<Integer>>singletonList(
          new Keyframe<>(100)));
    }

    return new GradientStrokeModel(
        name, gradientType, dashPatternValue,opacity, startPoint, endPoint, width, capType, joinType, miterLimit, colors,
        gradientColor, hidden);
  }
}
