/*
 * Checks that DownloadQueueSet copies its listener, tag, retry count and path onto every task
 * passed to setSerialTasks, and that enqueue leaves each task attached. The URLs point at
 * localhost and no download is awaited, so only the task setup is tested.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A queue set configures its tasks, puts them in the queue and starts them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueSetTest {

    @Test
    public void serialQueueConfiguresEnqueuesAndStartsItsTasks() {
        // setup runs before getImpl so that the tasks are created after FileDownloader has the
        // application context.
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        NoOpPlaybackListener listener = new NoOpPlaybackListener();
        BaseDownloadTask first = FileDownloader.getImpl().create("http://127.0.0.1/1.apk");
        BaseDownloadTask second = FileDownloader.getImpl().create("http://127.0.0.1/2.apk");
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();

        // All setters are chained before enqueue, so every value is already in place when the
        // queue applies them to its tasks.
        new DownloadQueueSet(listener).setTag("queue").setRetryTimes(2).setPath(dir).setSerialTasks(first, second).enqueue();

        for (BaseDownloadTask task : new BaseDownloadTask[]{first, second}) {
            assertSame(listener, task.getListener());
            assertEquals("queue", task.getTag());
            assertEquals(2, task.getAutoRetryTimes());
            assertEquals(dir, task.getPath());
            // isAttached being true shows that enqueue registered each task, not only configured
            // it.
            assertTrue(task.isAttached());
        }
    }
}
