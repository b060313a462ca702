package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ValueParser {
    private static final JsonReader.iIll OPTIONS = JsonReader.iIll.iIll("", "");

    private ValueParser() {
    }

    public static float parseFloat(JsonReader jsonReader) throws IOException {
        JsonReader.Token peek = jsonReader.IIiIllii1();
        switch (peek) {
            case BEGIN_ARRAY:
                jsonReader.liiilIIi();
                float value = (float) jsonReader.I1IIilII();
                while (jsonReader.IiI1I()) {
                    jsonReader.ll11il1I();
                }
                jsonReader.III11i();
                return value;
            case NUMBER:
                return (float) jsonReader.I1IIilII();
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + peek);

        }
    }

    private static PointF parseNumberPoint(JsonReader jsonReader, float scale) throws IOException {
        float x = (float) jsonReader.I1IIilII();
        float y = (float) jsonReader.I1IIilII();
        while (jsonReader.IiI1I()) {
            jsonReader.ll11il1I();
        }
        return new PointF(x * scale, y * scale);
    }

    @ColorInt
    public static int parseColor(JsonReader jsonReader) throws IOException {
        jsonReader.liiilIIi();
        int r = (int) (jsonReader.I1IIilII() * 255.0d);
        int g = (int) (jsonReader.I1IIilII() * 255.0d);
        int b = (int) (jsonReader.I1IIilII() * 255.0d);
        while (jsonReader.IiI1I()) {
            jsonReader.ll11il1I();
        }
        jsonReader.III11i();
        return Color.argb(255, r, g, b);
    }

    private static PointF parseArrayPoint(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.liiilIIi();
        float x = (float) jsonReader.I1IIilII();
        float y = (float) jsonReader.I1IIilII();
        while (jsonReader.IIiIllii1() != JsonReader.Token.END_ARRAY) {
            jsonReader.ll11il1I();
        }
        jsonReader.III11i();
        return new PointF(x * scale, y * scale);
    }

    public static List<PointF> parsePointList(JsonReader jsonReader, float scale) throws IOException {
        List<PointF> arrayList = new ArrayList<>();
        jsonReader.liiilIIi();
        while (jsonReader.IIiIllii1() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.liiilIIi();
            arrayList.add(parsePoint(jsonReader, scale));
            jsonReader.III11i();
        }
        jsonReader.III11i();
        return arrayList;
    }

    private static PointF parseObjectPoint(JsonReader jsonReader, float f) throws IOException {
        jsonReader.l11I();
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (jsonReader.IiI1I()) {
            switch (jsonReader.i1Il(OPTIONS)) {
                case 0:
                    f2 = parseFloat(jsonReader);
                    break;
                case 1:
                    f3 = parseFloat(jsonReader);
                    break;
                default:
                    jsonReader.liili();
                    jsonReader.ll11il1I();
                    break;
            }
        }
        jsonReader.III1();
        return new PointF(f2 * f, f3 * f);
    }

    public static PointF parsePoint(JsonReader jsonReader, float f) throws IOException {
        switch (jsonReader.IIiIllii1()) {
            case BEGIN_ARRAY:
                return parseArrayPoint(jsonReader, f);
            case BEGIN_OBJECT:
                return parseObjectPoint(jsonReader, f);
            case NUMBER:
                return parseNumberPoint(jsonReader, f);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + jsonReader.IIiIllii1());
        }
    }
}
