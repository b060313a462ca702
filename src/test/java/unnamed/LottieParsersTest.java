/*
 * Tests Lottie parsers on small JSON inputs. reader wraps the UTF-8 bytes in an Okio buffer for
 * Lottie's moshi JsonReader. Each test instance gets its own composition, which collects warnings.
 * Colour parsing and keyframe parsing and linking are checked by value. The last test only checks
 * that several parsers fail when their classes are first initialised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LottieParsersTest {
    private final LottieComposition composition = new LottieComposition();

    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void colorsInTheUnitRangeScaleTo255AndLargerOnesStay() throws Exception {
        // All four values are at most 1, so each is scaled by 255 and cut to an int: 0.5 gives
        // 127, so alpha and green are 127. The array order is r, g, b, a while Color.argb takes
        // alpha first. In the second row a value above 1 leaves every component as given.
        assertEquals(Color.argb(127, 255, 127, 0), (int) ColorParser.INSTANCE.parse(reader("[1, 0.5, 0, 0.5]"), 1f));
        assertEquals(Color.argb(255, 10, 20, 30), (int) ColorParser.INSTANCE.parse(reader("[10, 20, 30, 255]"), 1f));
    }

    @Test
    public void pathKeyframesTakeTheirEndFromTheNextAndTheIncompleteLastIsDropped() throws Exception {
        // The first keyframe starts at frame 0 at (0,0) with tangents. The second, at frame 12,
        // has only a start value.
        JsonReader reader = reader("[{\"t\":0,\"s\":[0,0],\"to\":[5,0],\"ti\":[-5,0]},{\"t\":12,\"s\":[10,4]}]");
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            keyframes.add(AnimationParser.parse(reader, composition));
        }
        reader.endArray();

        // Linking gives the first keyframe the next one's time and start as its end frame and end
        // value. The last one, which has no end of its own, is dropped.
        KeyframesParser.linkKeyframes(keyframes);

        // Point values come out scaled by dpScale, so the expected end point is (10,4) times that
        // scale.
        float scale = Utils.dpScale();
        assertEquals(1, keyframes.size());
        assertEquals(12f, keyframes.get(0).endFrame, 0f);
        assertEquals(new PointF(10 * scale, 4 * scale), keyframes.get(0).endValue);
    }

    @Test
    public void keyframedColorsUnderTheBlankNameAndAnExpressionWarning() throws Exception {
        // Red at frame 0, blue at 8 and an entry at 16 with only a time. Two keyframes remain, and
        // the first ends blue at frame 8.
        List<Keyframe<Integer>> keyframes = KeyframesParser.parseKeyframes(
                reader("{\"\":[{\"t\":0,\"s\":[1,0,0,1]},{\"t\":8,\"s\":[0,0,1,1]},{\"t\":16}]}"),
                composition, 1f, ColorParser.INSTANCE, false);
        assertEquals(2, keyframes.size());
        assertEquals(Color.BLUE, (int) keyframes.get(0).endValue);
        assertEquals(8f, keyframes.get(0).endFrame, 0f);

        // A plain string value gives no keyframes and adds one warning to the composition.
        assertTrue(KeyframesParser.parseKeyframes(reader("\"$bm_rt = time;\""), composition, 1f, ColorParser.INSTANCE, false).isEmpty());
        assertEquals(1, composition.getWarnings().size());
    }

    /** Their JSON names are hidden (all blank), and Lottie's Options.of refuses a repeated name. */
    @Test
    public void parsersWithRepeatedBlankNamesFailOnFirstUse() {
        // A failing static initialiser shows up on first use as ExceptionInInitializerError, and
        // later uses of that class throw NoClassDefFoundError instead. So each parser class can be
        // checked this way only once per class loader.
        assertDuplicateOption(() -> ValueParser.parseFloat(reader("1")));
        assertDuplicateOption(() -> EllipseShapeParser.parseLayer(reader("{}"), composition, 2));
        assertDuplicateOption(() -> ShapeContentParser.parse(reader("{}"), composition));
        assertDuplicateOption(() -> PolystarShapeParser.parse(reader("{}"), composition, 2));
        assertDuplicateOption(() -> ResponseParser.parseResponse(reader("{}"), composition));
        assertDuplicateOption(() -> GroupItemParser.parse(reader("{\"ty\":\"gr\"}"), composition));
        assertDuplicateOption(() -> ModelParser.parse(reader("{}"), composition));
        assertDuplicateOption(() -> GradientStrokeParser.parse(reader("{}"), composition));
        assertDuplicateOption(() -> TransformParser.parseTransform(reader("{}"), composition));
    }

    /**
     * Unwraps the initializer error and requires its cause to be an IllegalArgumentException whose
     * message starts with "duplicate option".
     */
    private static void assertDuplicateOption(ThrowingRunnable call) {
        Throwable cause = assertThrows(ExceptionInInitializerError.class, call).getCause();
        assertTrue(cause instanceof IllegalArgumentException);
        assertTrue(cause.getMessage().startsWith("duplicate option"));
    }
}
