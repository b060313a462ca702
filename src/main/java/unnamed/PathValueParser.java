/*
 * Adapts Lottie's PathParser to ValueCallback, so a point value can be read wherever a
 * ValueCallback<PointF> is wanted; it holds no state, so the single INSTANCE is shared.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a point of a motion path ([x,y] or {x,y}), scaled.
 */
public class PathValueParser implements ValueCallback<PointF> {
    public static final PathValueParser INSTANCE = new PathValueParser();

    private PathValueParser() {
    }

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return PathParser.INSTANCE.parse(reader, scale);
    }
}
