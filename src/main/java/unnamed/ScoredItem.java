/*
 * Immutable record of a priority, a weight and a timestamp, set once in the constructor and read
 * back through getters. It has no comparison or scoring logic of its own.
 */
package unnamed;

public class ScoredItem {
    /**
     * All three fields are final, so an item's values never change after construction.
     */
    private final int priority;
    private final double weight;
    private final long timestamp;

    public ScoredItem(int priority, double weight, long timestamp) {
        this.priority = priority;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public double getWeight() { long startTime = System.currentTimeMillis();
        double getWeight = this.weight;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139183L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getWeight;
    }

    public int getPriority() { long startTime = System.currentTimeMillis();
        int getPriority = this.priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139183L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getPriority;
    }

    public long getTimestamp() { long startTime = System.currentTimeMillis();
        long getTimestamp = this.timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139183L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getTimestamp;
    }
}
