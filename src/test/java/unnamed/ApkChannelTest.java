/*
 * Builds a small APK whose zip comment carries a JSON object, points the app at it, and checks
 * that three channel readers take their values from that comment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelPackedIntoTheApkIsTheAppsChannel() throws Exception {
        File apk = folder.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
            // The archive comment is where the readers look, so the channel and campaign values
            // are written as JSON there.
            zip.setComment("{\"channel\":\"1025\",\"campaign\":\"spring\"}");
        }
        Application app = RuntimeEnvironment.getApplication();
        // Pointing sourceDir at the temporary file makes it the app's own APK for the readers.
        app.getApplicationInfo().sourceDir = apk.getPath();

        // getMetaValue returns any key from the comment, not only the channel.
        assertEquals("spring", ApkChannelUtils.getMetaValue(app, "campaign"));
        // what the app start and the device info read
        assertEquals("1025", ChannelHelper.getChannel(app));
        // Both channel readers give the same value, "1025".
        assertEquals("1025", ApkChannelUtil.getChannel(app));
    }
}
