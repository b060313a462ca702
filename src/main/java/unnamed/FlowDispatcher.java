/*
 * Spreads download message snapshots over a fixed set of single-thread workers, so all snapshots
 * with one id run in order on one thread. dispatch looks for a worker already holding the id;
 * failing that it takes an idle worker or the one with the fewest pending ids, records the id and
 * posts the snapshot. After the listener handles a snapshot, the worker removes one copy of its
 * id, so the id stays bound while any of its snapshots are queued. The workers list is the lock
 * guarding every worker's taskIds.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 调度器，把 task 分配给各个 worker
 */
public class FlowDispatcher {

    private final List<FlowWorker> workers;

    private final FlowTaskHost.FlowListener listener;

    public FlowDispatcher(int poolSize, FlowTaskHost.FlowListener listener) {
        this.listener = listener;
        workers = new ArrayList<>();
        for (int i = 0; i < poolSize; i++) {
            workers.add(new FlowWorker(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        FlowWorker assignedWorker = null;

        try {
            synchronized (workers) {
                final int id = snapshot.getId();

                // 根据 id “绑定” 到某个 worker
                for (FlowWorker worker : workers) {
                    if (worker.taskIds.contains(id)) {
                        assignedWorker = worker;
                        break;
                    }
                }

                // 如果还没有绑定到 worker，绑定到任务最少的那个
                if (assignedWorker == null) {
                    // minTask 0 means no candidate yet; an empty worker wins at once, otherwise
                    // the smallest count wins, so sizes 3, 1, 2 pick the second worker.
                    int minTask = 0;
                    for (FlowWorker worker : workers) {
                        if (worker.taskIds.size() <= 0) {
                            assignedWorker = worker;
                            break;
                        } else if (minTask == 0 || worker.taskIds.size() < minTask) {
                            minTask = worker.taskIds.size();
                            assignedWorker = worker;
                        }
                    }
                }

                // One entry is added per snapshot, so duplicates count pending snapshots for that
                // id.
                assignedWorker.addTaskId(id);
            }
        } finally {
            assignedWorker.postSnapshot(snapshot);
        }
    }

    public class FlowWorker {
        private final List<Integer> taskIds;

        private final Executor executor;

        public FlowWorker(int order) {
            taskIds = new ArrayList<>();
            // A single thread keeps each worker's snapshots in posting order.
            executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + order);
        }

        public void addTaskId(int id) {
            taskIds.add(id);
        }

        public void postSnapshot(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSnapshot(snapshot);
                    synchronized (workers) {
                        // The Integer cast makes remove delete by value rather than by index.
                        taskIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }
    }

}
