package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class SessionConfig {
    private AdLoadManager2 listener;
    private int timeout;
    private String address;
    private String summary;
    @Nullable
    private AdListener delegate;
    private Context context;
    private AdSlotState3 handler;
    private String label;
    private int retries;
    private String mode;
    private boolean active;
    private String tag;
    private int size;
    private boolean visible;
    private int priority;
    private SessionConfig.RefCounter counter;

    public SessionConfig() {
    }

    // Shallow copy; size is left at its default.
    public SessionConfig copy() {
        SessionConfig copy = new SessionConfig();
        copy.listener = this.listener;
        copy.timeout = this.timeout;
        copy.address = this.address;
        copy.summary = this.summary;
        copy.delegate = this.delegate;
        copy.context = this.context;
        copy.handler = this.handler;
        copy.label = this.label;
        copy.retries = this.retries;
        copy.mode = this.mode;
        copy.active = this.active;
        copy.tag = this.tag;
        copy.visible = this.visible;
        copy.priority = this.priority;
        copy.counter = this.counter;
        return copy;
    }

    @Data
    public static class RefCounter {
        private volatile int count;
        private int version;
        private TextWrapper reference;
        private long timestamp;

        public RefCounter() {
            this.count = 0;
        }

        private void setCount(int count) {
            this.count = count;
        }

        public synchronized void increment() {
            ++this.count;
        }

    }

}
