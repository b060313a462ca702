/*
 * One implementation per value type, each reading from the shared Lottie JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of a keyframed property; lengths are multiplied by the scale.
 */
public interface ValueCallback<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
