package unnamed;

/** The message queue a download task's snapshot handler hands its snapshots to (DownloadTask3.SnapshotHandler). */
public interface MessageHandler {
}
