/*
 * Writes a line through the logger for tag "account", then polls the file named after that tag in
 * the folder FileUtils2 resolves. The write is not assumed to be done when appendLine returns.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.FileIOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LogFileWriter2Test {

    /** A tagged log line lands in the tag's file under the app's files folder. */
    @Test
    public void appendedLineIsWrittenToTheTagFile() throws InterruptedException {
        AppLogger2.forTag("account").appendLine("first line");
        File file = new File(FileUtils2.getExternalFilesDirOrDefault(RuntimeEnvironment.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})), "account");
        // Polls up to 500 times at 20 ms, about ten seconds; String.valueOf turns a null read,
        // before the file exists, into "null" so contains cannot throw.
        for (int i = 0; i < 500 && !String.valueOf(FileIOUtils.readFile2String(file)).contains("first line"); i++) {
            Thread.sleep(20);
        }
        assertTrue(FileIOUtils.readFile2String(file).contains("first line"));
    }
}
