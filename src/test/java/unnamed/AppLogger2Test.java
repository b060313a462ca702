/*
 * Checks AppLogger2's filtering and output: only tags enabled through LogConfigFilter reach
 * logcat, long messages are split into chunks, and lines marked for the file are appended to the
 * app's log file. After each test, logging is turned off and the tag filter reset so later tests
 * start clean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.base.log.LogConfigE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLogger2Test {

    @After
    public void restore() {
        // Logging is static state, so it must be switched off again after each test.
        AppLogger2.setEnabled(false);
        LogConfigFilter.getInstance().resetTags(null);
    }

    /**
     * Collects, in order, the messages ShadowLog captured under one tag.
     */
    private static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (tag.equals(item.tag)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void onlyTheConfiguredTagsReachLogcatInChunks() {
        // what the SDK start does with AdConfig.isAllowDebugLog() and getLogConfigs()
        AppLogger2.setEnabled(true);
        LogConfigFilter.getInstance().resetTags(new LogConfigE[]{LogConfigE.AD_LOAD});
        // 9000 characters split into chunks of at most 4000 give 4000, 4000 and 1000, which is why
        // the asserts expect three chunks.
        char[] text = new char[9000];
        Arrays.fill(text, 'x');

        AppLogger2.debug("feed_ad_load", new String(text));
        // feed_push is not among the enabled tags, so nothing is written under it.
        AppLogger2.debug("feed_push", "left out");

        List<String> chunks = logged("feed_ad_load");
        assertEquals(3, chunks.size());
        assertEquals(4000, chunks.get(0).length());
        assertEquals(1000, chunks.get(2).length());
        assertTrue(logged("feed_push").isEmpty());
    }

    @Test
    public void aLineMarkedForTheFileIsAppendedToTheAppsLogFile() throws Exception {
        AppLogger2.setEnabled(true);
        LogConfigFilter.getInstance().resetTags(new LogConfigE[]{LogConfigE.AD_SOURCE});
        File file = new File(StoragePaths.StorageRoot.packageDir);

        // The true argument marks the line for the file as well as for logcat.
        AppLogger2.logInfo("ad_source", "first line", true);
        AppLogger2.logInfo("ad_source", "second line", true);

        // The file is written in the background, so the test polls for up to 5 seconds until the
        // second line is there.
        long deadline = System.currentTimeMillis() + 5000;
        String content = "";
        while (!content.contains("second line") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Until the file exists, an empty string keeps the loop going.
            content = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(content, content.contains("first line"));
        assertTrue(content, content.contains("second line"));
    }
}
