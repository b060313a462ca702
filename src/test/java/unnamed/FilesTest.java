/*
 * Checks FileUtil's timestamped line append and FileUtils3's lookup and delete by name, all inside
 * a JUnit temporary folder that is removed after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void linesAreAppendedWithTheirTimeAndFilesFoundByName() throws Exception {
        File log = new File(folder.getRoot(), "trace.log");
        // Two appends to the same path must add two lines, each starting with a date and time of
        // the form 4-2-2 digits then 2:2:2 digits, followed by a space and the text.
        FileUtil.appendTimestampedLine(log.getPath(), "first");
        FileUtil.appendTimestampedLine(log.getPath(), "second");
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} first"));
        assertTrue(lines.get(1).endsWith(" second"));

        // A lambda implements FileLookup by mapping a name to a file in the temporary folder, so
        // FileUtils3 resolves names only through it.
        FileLookup lookup = name -> new File(folder.getRoot(), name);
        assertEquals(log, FileUtils3.getExistingFile("trace.log", lookup));
        // Deleting twice shows both return values: true when the file was removed, false when none
        // was there, with getExistingFile returning null in between.
        assertTrue(FileUtils3.deleteFile("trace.log", lookup));
        assertNull(FileUtils3.getExistingFile("trace.log", lookup));
        assertFalse(FileUtils3.deleteFile("trace.log", lookup));
    }
}
