/*
 * Holds the settings of one session as plain mutable fields, each read and written through its own
 * getter and setter with no checks, so any value, including null or a negative number, is stored
 * as given. copy() builds a new instance field by field, and object fields such as the context,
 * delegate and counter end up shared between the original and the copy. The nested RefCounter
 * keeps a count that is raised under a lock and read without one. No method requires an order of
 * calls, and unset fields keep Java defaults.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class SessionConfig {
    private AdLoadManager2 listener;
    private int timeout;
    private String address;
    private String summary;
    /**
     * May be null, and neither setDelegate nor copy() guards against that, so callers of
     * getDelegate must check before use.
     */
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
    /**
     * Copies made by copy() point at this same RefCounter, so an increment through one instance
     * shows through every copy.
     */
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
        // The Context is shared, not duplicated, so the copy keeps that same context reachable for
        // as long as the copy lives.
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
    public static class RefCounter {
        /**
         * Volatile so that getCount, which takes no lock, sees the latest value written by
         * increment on another thread.
         */
        private volatile int count;
        /**
         * Version, reference and timestamp are plain fields with no lock or volatile, so only
         * count gets the cross-thread visibility described above.
         */
        private int version;
        private TextWrapper reference;
        private long timestamp;

        public RefCounter() {
            this.count = 0;
        }

        private void setCount(int count) {
            this.count = count;
        }

        /**
         * Synchronized because ++ is a read, an add and a write; two unlocked threads could both
         * read 4 and both write 5, losing a step, while with the lock two calls from 4 give 6.
         */
        public synchronized void increment() {
            ++this.count;
        }

        public int getCount() {
            return count;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public TextWrapper getReference() {
            return reference;
        }

        public void setReference(TextWrapper reference) {
            this.reference = reference;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public AdLoadManager2 getListener() {
        return listener;
    }

    public void setListener(AdLoadManager2 listener) {
        this.listener = listener;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public AdListener getDelegate() {
        return delegate;
    }

    public void setDelegate(AdListener delegate) {
        this.delegate = delegate;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdSlotState3 getHandler() {
        return handler;
    }

    public void setHandler(AdSlotState3 handler) {
        this.handler = handler;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSize() {
        return size;
    }

    /**
     * copy() does not carry this value over, so a copy reads 0 here until it is set again.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns null if setCounter was never called, since the constructor creates no RefCounter.
     */
    public SessionConfig.RefCounter getCounter() {
        return counter;
    }

    public void setCounter(SessionConfig.RefCounter counter) {
        this.counter = counter;
    }

}
