/*
 * Checks that each NetworkInitializer logging wrapper hands its message to an added logger at its
 * own level, with a one-shot tag and pretty-printed JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkInitializerTest {

    private final List<String> lines = new ArrayList<>();

    /**
     * Loggers are static, so clearing them after each test stops this test's logger from
     * collecting later output.
     */
    @After
    public void tearDown() {
        NetworkInitializer.clear();
    }

    @Test
    public void eachWrapperLogsAtItsOwnLevel() {
        NetworkInitializer.addLogger(new ResponseInterceptor((level, tag, message) -> lines.add(level + " " + tag + " " + message)));

        NetworkInitializer.logVerbose("v%d", 1);
        NetworkInitializer.logDebug("d");
        NetworkInitializer.logInfo("i");
        NetworkInitializer.logWarn("w");
        NetworkInitializer.tag("net");
        NetworkInitializer.logAssert("a");
        NetworkInitializer.logJson("{\"k\":1}");

        // Levels 2, 3, 4, 5 and 7 match android.util.Log's VERBOSE, DEBUG, INFO, WARN and ASSERT.
        // The tag "net" applies only to the next call, so the JSON line is untagged again. JSON is
        // logged at debug level with two-space indentation.
        assertEquals(List.of("2 null v1", "3 null d", "4 null i", "5 null w", "7 net a",
                "3 null {\n  \"k\": 1\n}"), lines);
    }
}
