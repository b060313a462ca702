/*
 * Checks the two stages of FileDownloadCacheSyncer's writes. After insert a model is found in
 * memory at once, while a fresh SqliteDatabaseImpl does not see it yet. After onPending and a
 * clock advance past downloadMinProgressTime, the database holds the row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Download models are in memory at once and in the database once their pending delay is over. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadCacheSyncerTest {

    @Test
    public void writesGoToMemoryAtOnceAndToTheDatabaseAfterThePendingDelay() throws Exception {
        // The application context is held before the syncer and the database are created.
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
        FileDownloadCacheSyncer syncer = new FileDownloadCacheSyncer();
        FileDownloadModel model = new FileDownloadModel();
        model.setId(7);
        model.setUrl("http://127.0.0.1/a.apk");
        // The false second argument marks the path as a file path, not a directory.
        model.setPath("/tmp/a.apk", false);

        syncer.insert(model);
        assertSame(model, syncer.find(7));
        SqliteDatabaseImpl db = new SqliteDatabaseImpl();
        assertNull(db.find(7));

        syncer.onPending(7);
        // Moving the Robolectric clock one millisecond past downloadMinProgressTime ends the
        // pending delay; the write then happens off the test thread, so the loop polls the
        // database up to 300 times at 10 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(FileDownloadProperties.getImpl().downloadMinProgressTime + 1));
        for (int i = 0; i < 300 && db.find(7) == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("http://127.0.0.1/a.apk", db.find(7).getUrl());
    }
}
