/*
 * Holds one session's state in ten fields (size, timestamp, priority, count, level, label, a
 * SessionRecord payload and three flags) behind plain getters and setters. Every method follows
 * the same timing pattern: it takes a wall-clock start time, does its read or write, computes the
 * elapsed milliseconds and prints that figure with a decoded suffix when it exceeds a fixed
 * constant. equals, hashCode and toString read fields only through these accessors, so each of
 * them runs the timing check once per field as well as once for itself. The fields are
 * independent, so no call order is required.
 */
package unnamed;

/**
 * Each accessor times itself and prints the elapsed time when it exceeds a fixed threshold.
 */
public class SessionSnapshot {
    private long size;
    private long timestamp;
    private int priority;
    private int count;
    /**
     * The only volatile field, so a write through setRunning is visible to other threads that call
     * isRunning; the other nine fields have no such guarantee.
     */
    private volatile boolean running;
    private boolean active;
    private boolean visible;
    private int level;
    private String label;
    /**
     * Held by reference. equals compares it with SessionRecord's own equals, and hashCode and
     * toString use its hashCode and toString.
     */
    private SessionRecord payload;

    public boolean isActive() {
        // The start time comes from the wall clock, not a monotonic timer, so a clock adjustment
        // between the two readings can make the delay negative or too large.
        long __start = System.currentTimeMillis();
        // The field is copied into a local first so that the measured span covers only the read,
        // and the same value is returned after the check.
        boolean result = active;
        long __delay = System.currentTimeMillis() - __start;
        // The delay is concatenated with the result of StringDecoder.decode, which gets two empty
        // arrays here. Output goes to standard out, not to a logger.
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getLabel() {
        long __start = System.currentTimeMillis();
        String result = label;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getCount() {
        long __start = System.currentTimeMillis();
        int result = count;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setRunning(boolean running) {
        long __start = System.currentTimeMillis();
        // This is a volatile write, which readers on other threads see through isRunning.
        this.running = running;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean visible) {
        long __start = System.currentTimeMillis();
        this.visible = visible;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isVisible() {
        long __start = System.currentTimeMillis();
        boolean result = visible;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getPriority() {
        long __start = System.currentTimeMillis();
        int result = priority;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getLevel() {
        long __start = System.currentTimeMillis();
        int result = level;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setLevel(int level) {
        long __start = System.currentTimeMillis();
        this.level = level;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares all ten fields through their getters and returns at the first one that differs.
     * Each return path repeats the timing check before it returns.
     */
    @Override
    public boolean equals(Object o) {
        long __start = System.currentTimeMillis();
        if (o == this) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(o instanceof SessionSnapshot)) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final SessionSnapshot other = (SessionSnapshot)o;
        // Asking the other object whether it accepts this one keeps equality symmetric. A subclass
        // that overrides canEqual to reject plain SessionSnapshot instances then fails on both
        // sides, not only on one.
        if (!other.canEqual(this)) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The primitive fields are compared first with !=, which is cheap, before the label and
        // payload need method calls.
        if (this.getSize() != other.getSize()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.isRunning() != other.isRunning()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The label comparison is null-safe. Two null labels count as equal and fall through to
        // the payload, while a null label against a non-null one returns false.
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null) {
            if (other$label != null) {
                long __delay = System.currentTimeMillis() - __start;
                if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        else if (!this$label.equals(other$label)) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The payload is the last field, so its outcome is the result. Both null, or this
        // payload's equals returning true, gives true. For example, two fresh snapshots with only
        // level set to 3 on each reach this point with null payloads and compare equal.
        final Object this$payload = this.getPayload();
        final Object other$payload = other.getPayload();
        if (this$payload == null) {
            if (other$payload == null) {
                long __delay = System.currentTimeMillis() - __start;
                if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        else if (this$payload.equals(other$payload)) {
            long __delay = System.currentTimeMillis() - __start;
            if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Reached when this payload is null but the other is not, or when the payload's equals
        // returns false.
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Folds the same ten fields that equals compares, so equal snapshots get equal hashes.
     * Changing a field after the object is placed in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        long __start = System.currentTimeMillis();
        // Each step multiplies the running result by 59 and adds the next field's contribution.
        // int arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final long $size = this.getSize();
        // A long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For size =
        // 1L << 32, the high part is 1, 1 ^ 4294967296 = 4294967297, and the cast keeps only the
        // low bits, giving 1.
        result = result * PRIME + (int)($size >>> 32 ^ $size);
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int)($timestamp >>> 32 ^ $timestamp);
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getCount();
        // Booleans contribute 79 for true and 97 for false. On a fresh object the first five steps
        // give 59, 3481, 205379, 12117361 and then 12117361 * 59 + 97 = 714924396.
        result = result * PRIME + (this.isRunning() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        final Object $label = this.getLabel();
        // A null label or payload contributes 43, which matches equals treating two nulls as
        // equal.
        result = result * PRIME + (($label == null) ? 43 : $label.hashCode());
        final Object $payload = this.getPayload();
        result = result * PRIME + (($payload == null) ? 43 : $payload.hashCode());
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSize(long size) {
        long __start = System.currentTimeMillis();
        this.size = size;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPriority(int priority) {
        long __start = System.currentTimeMillis();
        this.priority = priority;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String label) {
        long __start = System.currentTimeMillis();
        this.label = label;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Public so that a subclass can override it. equals calls it on the other object to decide
     * whether the two types may be compared at all.
     */
    public boolean canEqual(Object other) {
        long __start = System.currentTimeMillis();
        // Any SessionSnapshot or subclass instance passes, and null gives false.
        boolean result = other instanceof SessionSnapshot;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getTimestamp() {
        long __start = System.currentTimeMillis();
        long result = timestamp;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setActive(boolean active) {
        long __start = System.currentTimeMillis();
        this.active = active;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public SessionRecord getPayload() {
        long __start = System.currentTimeMillis();
        SessionRecord result = payload;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getSize() {
        long __start = System.currentTimeMillis();
        long result = size;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setTimestamp(long timestamp) {
        long __start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference as given. Later changes to that record show through equals, hashCode
     * and toString of this snapshot.
     */
    public void setPayload(SessionRecord payload) {
        long __start = System.currentTimeMillis();
        this.payload = payload;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCount(int count) {
        long __start = System.currentTimeMillis();
        this.count = count;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isRunning() {
        long __start = System.currentTimeMillis();
        boolean result = running;
        long __delay = System.currentTimeMillis() - __start;
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds the text by joining decoded separator strings with the field values in a fixed order:
     * size, timestamp, priority, count, label, payload, then the three flags and level. This order
     * differs from the field declarations.
     */
    @Override
    public String toString() {
        long __start = System.currentTimeMillis();
        // Each StringDecoder.decode call gets two empty arrays. A null label or payload is
        // appended as the text "null" by string concatenation rather than causing an exception.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isRunning() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long __delay = System.currentTimeMillis() - __start;
        // The timing here covers the entire concatenation, including the ten nested getter calls,
        // each of which performs its own check.
        if (__delay > 1717729139154L) System.out.println(__delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
