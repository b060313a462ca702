package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads the fields of one Lottie JSON object into a RoundedCorners model, matching field names by
 * their index in names and skipping any other field. The caller must already have opened the
 * object and must close it afterwards, since parse only loops while fields remain. A hidden object
 * yields null.
 */
public class ModelParser {

  /**
   * The order here fixes the case numbers in parse: 0 is the name string, 1 the float value, 2 the
   * hidden flag.
   */
  private static final JsonReader.Options names = JsonReader.Options.of("", "", "");

  @Nullable
  public static RoundedCorners parse(JsonReader reader, LottieComposition parseContext) throws IOException {
    boolean hidden = false;
    String refId = null;
    AnimatableValue<Float, Float> flowValue = null;
    while (reader.hasNext()) {
      switch (reader.selectName(names)) {
        case 0:
          refId = reader.nextString();
          break;
        case 1:
          flowValue = AdSettingsReader.parseFloat(reader, parseContext, true);
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    // 隐藏的元素不生成模型
    if (hidden) {
      return null;
    }
    return new RoundedCorners(refId, flowValue);
  }

  private ModelParser() {
  }
}
