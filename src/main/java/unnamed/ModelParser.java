package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ModelParser {

  private static final JsonReader.Options names = JsonReader.Options.of("", "", "");

  @Nullable
  public static LayerModel parse(JsonReader reader, ParseContext parseContext) throws IOException {
    boolean hidden = false;
    String refId = null;
    AnimatableValue flowValue = null;
    while (reader.IiI1I()) {
      switch (reader.i1Il(names)) {
        case 0:
          refId = reader.Illii1();
          break;
        case 1:
          flowValue = ValueParsers.parseFloat(reader, parseContext, true);
          break;
        case 2:
          hidden = reader.llIliliIli();
          break;
        default:
          reader.ll11il1I();
      }
    }

    // 隐藏的元素不生成模型
    if (hidden) {
      return null;
    }
    return new LayerModel(refId, flowValue);
  }

  private ModelParser() {
  }
}
