package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLocatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A file whose name only ends the requested name is no match; the file of that name is. */
    @Test
    public void matchesOnlyTheWholeFileName() throws Exception {
        folder.newFile("p.js");
        assertNull(FileLocator.getInstance().findFile(folder.getRoot(), "http://host/js/app.js"));

        File app = folder.newFile("app.js");
        assertEquals(app, FileLocator.getInstance().findFile(folder.getRoot(), "http://host/js/app.js"));
    }
}
