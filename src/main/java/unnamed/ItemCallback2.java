package unnamed;

public interface ItemCallback2 {
    boolean shouldKeep(MediaQueue.QueueItem queueItem);

    boolean shouldDrop(MediaQueue.QueueItem queueItem);

    void onItemReady(MediaQueue.QueueItem queueItem);
}
