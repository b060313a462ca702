/*
 * Checks FileUtils2's external-file writes, an overwrite then an append with a suffix, and its
 * recursive size sum with a file name filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {

    @Test
    public void externalFileWritesReportTheirSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(FileUtils2.writeExternalFileOverwrite(app, "logs/a.txt", "first "));
        // The append writes its text and then the suffix after the existing content, giving "first
        // " + "second" + "!".
        assertTrue(FileUtils2.writeExternalFileAppend(app, "logs/a.txt", "second", "!"));
        // The hidden folder name and separator are blank here, so the file sits right after the storage path.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "logs/a.txt");
        assertEquals("first second!", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sizeWithFilterAppliesTheFilterInSubfolders() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sized");
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "a.txt").toPath(), new byte[3]);
        Files.write(new File(dir, "sub/b.txt").toPath(), new byte[2]);
        Files.write(new File(dir, "sub/c.tmp").toPath(), new byte[5]);

        // The sum is a.txt's 3 bytes plus sub/b.txt's 2 bytes, which is 5. The 5 bytes of
        // sub/c.tmp are filtered out; the sum would be 10 if the filter were skipped in
        // subfolders.
        assertEquals(5, FileUtils2.getSizeWithFilter(dir, (folder, name) -> !name.endsWith(".tmp")));
    }
}
