/*
 * Non-instantiable holder of the FlowListener callback, which receives one MessageSnapshot per
 * call.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/** Host of the snapshot flow: FlowDispatcher's workers hand each snapshot to its listener. */
public final class FlowTaskHost {

    private FlowTaskHost() {
    }

    public interface FlowListener {
        void onSnapshot(MessageSnapshot snapshot);
    }
}
