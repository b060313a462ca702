package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parsing logic for properties with keyframes
 */
public class KeyframesParser {

  public static JsonReader.Options nameOptions = JsonReader.Options.of("");

  private KeyframesParser() {
  }

  /**
   * Parses the keyframes of a property. A string value is reported as an unsupported expression
   * and yields an empty list.
   */
  public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition,
      float scale, ValueCallback<T> valueFactory, boolean shouldExtractKeyframes)
      throws IOException {

    List<Keyframe<T>> keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(nameOptions)) {
        case 0:
          if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();

            if (reader.peek() == JsonReader.Token.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(KeyframeFactory.parse(reader, composition, scale, valueFactory, false, shouldExtractKeyframes));
            } else {
              while (reader.hasNext()) {
                keyframes.add(KeyframeFactory.parse(reader, composition, scale, valueFactory, true, shouldExtractKeyframes));
              }
            }
            reader.endArray();
          } else {
            keyframes.add(KeyframeFactory.parse(reader, composition, scale, valueFactory, false, shouldExtractKeyframes));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    linkKeyframes(keyframes);
    return keyframes;
  }

  /**
   * Since we didn't know the end frame until we parsed the start frame of the next keyframe, we need
   * to update the previous keyframe's end values.
   */
  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    for (int i = 0, size = keyframes.size(); i < size - 1; i++) {
      // Set the end value of the first one to the start value of the second one
      // if one doesn't exist.
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        if (keyframe instanceof PathKeyframe) {
          ((PathKeyframe) keyframe).createPath();
        }
      }
    }
    Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
    // An incomplete last keyframe is dropped unless it is the only one.
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
